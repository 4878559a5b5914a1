package app.table;

/**
 * A point of a container's layout, in the container's coordinates.
 */
class LayoutNode {
   final double x;
   final double y;

   LayoutNode(double x, double y) {
      this.x = x;
      this.y = y;
   }
}
