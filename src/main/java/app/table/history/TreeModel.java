package app.table.history;

import app.history.Schema;

/**
 * The parent of each node in a tree of nodes.
 */
public interface TreeModel {
   /** The parent of the node, or null at the top. */
   Schema parentOf(Schema node);
}
