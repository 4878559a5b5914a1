package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself and tells the bounds it paints in.
 */
interface Drawable {
   void paint(Graphics2D graphics);

   /** Paints the inner part; by default the whole. */
   default void paintInner(Graphics2D graphics) {
      this.paint(graphics);
   }

   Rectangle getBounds();
}
