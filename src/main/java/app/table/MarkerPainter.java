package app.table;

import java.awt.Graphics2D;

/**
 * {@link MarkPainter} under the name the snap line uses.
 */
final class MarkerPainter {
   private MarkerPainter() {
   }

   static void paintMarker(Graphics2D graphics, double x, double y) {
      MarkPainter.paintMark(graphics, x, y);
   }
}
