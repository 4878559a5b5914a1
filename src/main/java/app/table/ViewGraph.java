package app.table;

import app.history.Accessor;
import app.history.Column;
import app.history.Navigable;
import app.history.Schema;
import app.table.hierarchy.Hierarchy;

/**
 * A graph as its views read it: items, selection state, group hierarchy, node settings and edge
 * curves.
 */
public interface ViewGraph {
   Accessor nodes();

   Navigable edges();

   boolean isNodeSelected(Schema node);

   boolean isEdgeSelected(Column edge);

   /** The group hierarchy, or null when there is none. */
   Hierarchy getHierarchy();

   Settings getNodeSettings(Schema node);

   Curve getEdgeCurve(Column edge);
}
