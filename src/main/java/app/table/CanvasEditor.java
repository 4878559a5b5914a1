package app.table;

import app.geom.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Drags a point about a fixed anchor. The point snaps to the anchor's row through a
 * {@link SnapConstraint}, and guides through the anchor are shown: the horizontal one while the
 * point lies on the anchor's row, the vertical one while it lies on the anchor's column.
 */
class CanvasEditor {
   private final Point anchor;
   /** The guides to show for the last drag. */
   final List guides = new ArrayList();

   CanvasEditor(Point anchor) {
      this.anchor = anchor;
   }

   Point getAnchor() {
      return this.anchor;
   }

   /**
    * Drags a point from source to the mouse and returns where it lands: on the anchor's row at the
    * mouse's x, unless the flags already fix its y (bit 2) or it would land on the anchor, in which
    * cases it lands at the mouse.
    */
   Point drag(Point source, Point mouse, byte flags) {
      this.guides.clear();
      SnapConstraint snap = new SnapConstraint(this, 0, SnapMode.ROW);
      Point2D.Double target = new Point2D.Double(mouse.x, mouse.y);
      byte fixed = snap.adjustAnchor(source, target, flags);
      Point landing = new Point(target.x, target.y);
      if (!snap.acceptsTarget(source, landing, fixed)) {
         landing = mouse;
      }
      if (landing.y == this.anchor.y) {
         this.guides.add(new SnapLinePainter(this, landing));
      }
      if (landing.x == this.anchor.x) {
         this.guides.add(new GuideLineDrawable(this, landing));
      }
      return landing;
   }
}
