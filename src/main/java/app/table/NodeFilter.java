package app.table;

import app.history.Schema;
import b.util.Filter;

/**
 * Accepts the nodes that are selected in a view.
 */
final class NodeFilter implements Filter {
   private final GraphView view;

   NodeFilter(GraphView view) {
      this.view = view;
   }

   public boolean accepts(Object node) {
      return this.view.isNodeSelected((Schema)node);
   }
}
