package b.geom;

/**
 * The point of app.geom under the name its callers in this package's users give it.
 */
public class Point extends app.geom.Point {
   public Point(double x, double y) {
      super(x, y);
   }
}
