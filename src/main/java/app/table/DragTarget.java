package app.table;

/**
 * The visual of a node on a view, the thing that a drag moves.
 */
public class DragTarget {
   /** Stays false. */
   static boolean haltFlag;

   /** The node's box in world coordinates. */
   double x, y, width, height;
}
