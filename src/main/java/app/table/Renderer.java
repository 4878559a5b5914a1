package app.table;

import java.awt.Shape;

/**
 * Draws the curves of a view in one batch. Before a layer paints, it resets the renderer, gives it
 * the clip and, when the renderer takes curves at all, hands it the line of each curve in the clip;
 * paint routines then find it with {@link SelectableLayer#findRenderer}.
 */
public interface Renderer {
   void reset();

   /** The clip by its corners: min x, min y, max x, max y. */
   void setClip(double minX, double minY, double maxX, double maxY);

   /** How many kinds of curve it draws; with none, it is handed no curve. */
   int count();

   void add(Shape line);
}
