/*
 * Checks RotatedView, which paints its target rotated about the target's centre (30,30) by the
 * direction set on it and then restores the graphics transform. where reports where the transform
 * sends (50,30), the middle of the target's right edge.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.util.WritablePoint;
import java.awt.*;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class RotatedViewTest {
   String painted;
   Drawable target = new Drawable() {
      public void paint(Graphics2D g) { painted = where(g, "paint"); }
      public void paintInner(Graphics2D g) { painted = where(g, "inner"); }
      public Rectangle getBounds() { return new Rectangle(10, 20, 40, 20); }
   };

   String where(Graphics2D g, String how) {
      Point2D p = g.getTransform().transform(new Point2D.Double(50, 30), null);
      return how + Math.round(p.getX()) + "," + Math.round(p.getY());
   }

   /**
    * Sets the direction, paints the whole view or its inner part, and checks that the transform is
    * back to identity.
    */
   String paint(RotatedView r, double dx, double dy, boolean inner) {
      ((WritablePoint)r.getDirection()).setLocation(dx, dy);
      Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
      if (inner) r.paintInner(g); else r.paint(g);
      assertTrue(g.getTransform().isIdentity());
      return painted;
   }

   @Test
   void drawsRotatedAboutTheCentre() {
      RotatedView r = new RotatedView(target, false);
      // Direction (0,1) turns the view a quarter, sending (50,30) to (30,50), and the bounds swap
      // width and height about the centre.
      assertEquals("paint30,50", paint(r, 0, 1, false));
      assertEquals(new Rectangle(20, 10, 20, 40), r.getBounds());
      // Direction (-1,0) turns it halfway, sending (50,30) to (10,30).
      assertEquals("inner10,30", paint(r, -1, 0, true));
      RotatedView n = new RotatedView(target, true);
      // Built with true, (-1,0) leaves the point in place.
      assertEquals("paint50,30", paint(n, -1, 0, false));
      assertEquals("paint30,10", paint(n, 0, -1, false));
      // (-0.01,1) gives the same result as (0,-1).
      assertEquals("paint30,10", paint(n, -0.01, 1, false));
      assertEquals(30, n.getCenter().getX());
   }
}
