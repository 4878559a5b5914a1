package app.geom;

/**
 * A point to which a highlight is anchored.
 */
public class Anchor extends Point {
   public Anchor(double x, double y) {
      super(x, y);
   }
}
