package app.geom;

/**
 * An immutable point in the plane.
 */
public class Point {
   public final double x;
   public final double y;

   public Point(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public String toString() {
      return "(" + this.x + ", " + this.y + ")";
   }
}
