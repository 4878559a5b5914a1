package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Marks a point with a small square, 6 wide.
 */
final class MarkPainter {
   private MarkPainter() {
   }

   static void paintMark(Graphics2D graphics, double x, double y) {
      graphics.fill(markAt(x, y));
   }

   /** The square that marks the point. */
   static Rectangle2D markAt(double x, double y) {
      return new Rectangle2D.Double(x - 3, y - 3, 6, 6);
   }
}
