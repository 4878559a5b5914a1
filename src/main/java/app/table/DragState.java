package app.table;

/**
 * A drag on an edit view that started at a world point: it follows the mouse, given in view
 * coordinates, to world points.
 */
class DragState {
   final EditView view;
   final b.geom.Point origin;
   /** The kind of drag, as its starter gave it. */
   final byte mode;
   /** The world point the drag has got to, at first its origin. */
   double x;
   double y;

   DragState(EditView view, b.geom.Point origin, byte mode) {
      this.view = view;
      this.origin = origin;
      this.mode = mode;
      this.x = origin.x;
      this.y = origin.y;
   }

   public void dragTo(double x, double y) {
      this.x = this.toWorldX(x);
      this.y = this.toWorldY(y);
   }

   double toWorldX(double x) {
      return this.view.toWorldX(x);
   }

   double toWorldY(double y) {
      return this.view.toWorldY(y);
   }
}
