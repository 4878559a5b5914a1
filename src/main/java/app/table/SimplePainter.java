package app.table;

import java.awt.Graphics2D;

/**
 * Paints curves and node visuals through the layer's plain hooks, without a level.
 */
final class SimplePainter extends FeaturePainter {
   SimplePainter(SelectableLayer layer, FeaturePainter next) {
      super(layer, next);
   }

   void curve(Graphics2D graphics, int level, Curve curve) {
      this.layer.paintFeature(graphics, curve);
   }

   void target(Graphics2D graphics, int level, DragTarget target) {
      this.layer.paintShape(graphics, target);
   }
}
