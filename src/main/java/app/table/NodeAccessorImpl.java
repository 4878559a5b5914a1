package app.table;

import app.history.Schema;
import b.history.NodeAccessor;

/**
 * Reads whether a node is selected in a view: true or false, 1 or 0; false for a key that is no
 * node.
 */
final class NodeAccessorImpl implements NodeAccessor {
   private final GraphView view;

   NodeAccessorImpl(GraphView view) {
      this.view = view;
   }

   public boolean getBool(Object key) {
      return key instanceof Schema && this.view.isNodeSelected((Schema)key);
   }

   public Object get(Object key) {
      return this.getBool(key);
   }

   public int getInt(Object key) {
      return this.getBool(key) ? 1 : 0;
   }

   public double getDouble(Object key) {
      return this.getInt(key);
   }
}
