package app.table;

/**
 * Told of each highlight an overlay shows.
 */
interface Handler {
   void onHighlight(ShapeHighlight highlight);
}
