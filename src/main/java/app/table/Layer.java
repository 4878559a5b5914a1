package app.table;

/**
 * A label as a placer reads it: the curve of its edge, and where on it the label sits.
 */
public interface Layer {
   /** The curve of the edge, or null for a node's label. */
   Curve getCurve();

   Object getParameter();
}
