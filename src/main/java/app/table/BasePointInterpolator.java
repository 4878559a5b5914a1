package app.table;

import java.awt.geom.Point2D;

/**
 * Moves a point from the start of a guide line to its end as an animation's fraction goes from 0
 * to 1, for a target that a drag moves; subclasses say where the point is at a fraction.
 */
abstract class BasePointInterpolator {
   final DragTarget target;
   final Style style;
   /** The length of the animation in milliseconds, and what is told when it jumps. */
   final long animationTime;
   final Callback jumpTransform;
   final double startX;
   final double startY;
   final Point2D end;
   /** The moving point, at first the start. */
   final Point2D.Double point;

   BasePointInterpolator(DragTarget target, app.geom.Edge guide, Style style, long animationTime, Callback jumpTransform) {
      this.target = target;
      this.style = style;
      this.animationTime = animationTime;
      this.jumpTransform = jumpTransform;
      this.startX = guide.x1;
      this.startY = guide.y1;
      this.end = guide.getP2();
      this.point = new Point2D.Double(this.startX, this.startY);
   }

   abstract void applyFraction(double fraction);
}
