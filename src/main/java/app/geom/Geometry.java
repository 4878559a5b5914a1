package app.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Geometry helpers.
 */
public final class Geometry {
   private Geometry() {
   }

   /** Sets bounds to the smallest rectangle that holds the given rectangle once transformed. */
   public static void transformBounds(double x, double y, double width, double height,
         AffineTransform transform, Rectangle bounds) {
      Rectangle2D box = new Rectangle2D.Double(x, y, width, height);
      bounds.setBounds(transform.createTransformedShape(box).getBounds());
   }
}
