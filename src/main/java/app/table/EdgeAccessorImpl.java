package app.table;

import app.history.Column;
import b.history.EdgeAccessor;

/**
 * Reads whether an edge is selected in a view: true or false, 1 or 0; false for a key that is no
 * edge.
 */
final class EdgeAccessorImpl implements EdgeAccessor {
   private final GraphView view;

   EdgeAccessorImpl(GraphView view) {
      this.view = view;
   }

   public boolean getBool(Object key) {
      return key instanceof Column && this.view.isEdgeSelected((Column)key);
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
