package app.table;

import java.awt.Graphics2D;

/**
 * Paints curves and node visuals through the layer's indexed hooks, with their depth level.
 */
final class IndexedPainter extends FeaturePainter {
   IndexedPainter(SelectableLayer layer, FeaturePainter next) {
      super(layer, next);
   }

   void curve(Graphics2D graphics, int level, Curve curve) {
      this.layer.drawIndexedFeature(graphics, level, curve);
   }

   void target(Graphics2D graphics, int level, DragTarget target) {
      this.layer.paintIndexedShape(graphics, level, target);
   }
}
