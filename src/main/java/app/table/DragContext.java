package app.table;

import app.animation.Motion;

/**
 * A drag of node visuals: it marks a target as dragged and gives the motion that ends the drag by
 * putting the target back where it was.
 */
class DragContext {
   Motion startDrag(DragTarget target) {
      target.setDragging(true);
      return new DragEndAction(this, target);
   }
}
