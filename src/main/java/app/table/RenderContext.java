package app.table;

import java.awt.geom.Rectangle2D;

/**
 * Scratch objects of one painting thread, reused instead of made anew for each item.
 */
class RenderContext {
   final Rectangle2D.Double rect = new Rectangle2D.Double();
}
