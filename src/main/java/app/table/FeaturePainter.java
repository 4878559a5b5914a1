package app.table;

import java.awt.Graphics2D;

/**
 * Paints the items of one pass of a {@link SelectableLayer} through the layer's hooks, a curve or a
 * node's visual at a depth level, and then hands each to the next painter, if there is one.
 */
abstract class FeaturePainter {
   final SelectableLayer layer;
   private final FeaturePainter next;

   FeaturePainter(SelectableLayer layer, FeaturePainter next) {
      this.layer = layer;
      this.next = next;
   }

   final void paintCurve(Graphics2D graphics, int level, Curve curve) {
      this.curve(graphics, level, curve);
      if (this.next != null) {
         this.next.paintCurve(graphics, level, curve);
      }
   }

   final void paintTarget(Graphics2D graphics, int level, DragTarget target) {
      this.target(graphics, level, target);
      if (this.next != null) {
         this.next.paintTarget(graphics, level, target);
      }
   }

   abstract void curve(Graphics2D graphics, int level, Curve curve);

   abstract void target(Graphics2D graphics, int level, DragTarget target);
}
