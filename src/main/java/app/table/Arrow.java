package app.table;

/**
 * The arrow at one end of an edge: none, or a filled head.
 */
public enum Arrow {
   NONE,
   STANDARD
}
