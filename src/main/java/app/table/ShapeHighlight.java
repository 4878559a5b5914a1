package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * A highlight that fills a shape in its style: an area, or the bounds of a whole view.
 */
class ShapeHighlight implements Drawable {
   final Shape shape;
   Style style;

   ShapeHighlight(HighlightArea area) {
      this.shape = area;
   }

   ShapeHighlight(View view) {
      this.shape = view.getBounds();
   }

   public void paint(Graphics2D graphics) {
      if (this.style != null) {
         this.style.apply(graphics);
      }
      graphics.fill(this.shape);
   }

   public Rectangle getBounds() {
      return this.shape.getBounds();
   }
}
