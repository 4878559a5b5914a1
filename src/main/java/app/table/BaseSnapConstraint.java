package app.table;

import app.geom.Point;
import java.awt.geom.Point2D;

/**
 * A constraint on where a dragged point may go. adjustAnchor moves the point where the constraint
 * wants it and returns the flags with the coordinates it fixed (bit 2 for y); acceptsTarget tells
 * whether the point may land there. The penalty is what breaking it costs.
 */
abstract class BaseSnapConstraint {
   final double penalty;
   final SnapMode mode;

   BaseSnapConstraint(double penalty, SnapMode mode) {
      this.penalty = penalty;
      this.mode = mode;
   }

   abstract boolean acceptsTarget(Point source, Point target, byte flags);

   abstract byte adjustAnchor(Point source, Point2D.Double target, byte flags);
}
