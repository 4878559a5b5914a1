package app.table;

import java.awt.Graphics2D;

/**
 * Draws the outlines of curves and node visuals through the layer's indexed erase hooks, with
 * their depth level.
 */
final class ReverseIndexedPainter extends FeaturePainter {
   ReverseIndexedPainter(SelectableLayer layer, FeaturePainter next) {
      super(layer, next);
   }

   void curve(Graphics2D graphics, int level, Curve curve) {
      this.layer.eraseIndexedFeature(graphics, level, curve);
   }

   void target(Graphics2D graphics, int level, DragTarget target) {
      this.layer.eraseIndexedShape(graphics, level, target);
   }
}
