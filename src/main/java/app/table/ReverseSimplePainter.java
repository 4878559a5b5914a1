package app.table;

import java.awt.Graphics2D;

/**
 * Draws the outlines of curves and node visuals through the layer's plain outline hooks, without
 * a level.
 */
final class ReverseSimplePainter extends FeaturePainter {
   ReverseSimplePainter(SelectableLayer layer, FeaturePainter next) {
      super(layer, next);
   }

   void curve(Graphics2D graphics, int level, Curve curve) {
      this.layer.drawFeatureOutline(graphics, curve);
   }

   void target(Graphics2D graphics, int level, DragTarget target) {
      this.layer.drawShapeOutline(graphics, target);
   }
}
