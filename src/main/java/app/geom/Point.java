/*
 * Holds an immutable plane point, read through its public final fields or the matching getters.
 */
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

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   /**
    * Prints as (x, y), for example (1.0, 2.5).
    */
   public String toString() {
      return "(" + this.x + ", " + this.y + ")";
   }
}
