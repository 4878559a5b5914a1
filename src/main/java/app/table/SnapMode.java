package app.table;

/**
 * The kinds of snapping: a row snap keeps a dragged point on the anchor's row.
 */
enum SnapMode {
   ROW
}
