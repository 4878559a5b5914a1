package app.table;

import app.history.Column;
import app.history.Schema;

/**
 * A graph as its operations work on it: which items it holds, their visuals, and selecting and
 * removing them. {@link GraphView} is one.
 */
public interface Graph extends ViewGraph {
   boolean contains(Schema node);

   boolean containsEdge(Column edge);

   Settings getNode(Schema node);

   Curve getCurve(Column edge);

   void select(Schema node, boolean selected);

   void select(Column edge, boolean selected);

   void removeEdge(Column edge);
}
