package app.table;

/**
 * Where an overlay shows its highlight, over the view.
 */
interface Host {
   void attach(ShapeHighlight highlight);
}
