package app.table;

import java.awt.Graphics2D;

/**
 * How something is painted: it sets up the graphics (colour, stroke, composite) before painting.
 */
interface Style {
   void apply(Graphics2D graphics);
}
