/*
 * Makes movable points, each a new one that keeps its own two doubles.
 */
package app.util;

/**
 * Makes points that can be moved.
 */
public final class PointFactory {
   private PointFactory() {
   }

   public static WritablePoint create() {
      // With no arguments the point starts at 0,0.
      return create(0, 0);
   }

   public static WritablePoint create(double x, double y) {
      WritablePoint point = new WritablePoint() {
         private double px;
         private double py;

         public double getX() {
            return this.px;
         }

         public double getY() {
            return this.py;
         }

         public void setLocation(double x, double y) {
            this.px = x;
            this.py = y;
         }
      };
      // The start location goes through setLocation, as every later move does.
      point.setLocation(x, y);
      return point;
   }
}
