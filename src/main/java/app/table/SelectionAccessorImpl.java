package app.table;

import app.history.Column;
import app.history.ValueAccessor;

/**
 * Reads the selection of edges and nodes as one: an edge key goes to the edge accessor, any other
 * key to the node accessor.
 */
final class SelectionAccessorImpl implements ValueAccessor {
   private final ValueAccessor edges;
   private final ValueAccessor nodes;

   SelectionAccessorImpl(ValueAccessor edges, ValueAccessor nodes) {
      this.edges = edges;
      this.nodes = nodes;
   }

   private ValueAccessor of(Object key) {
      return key instanceof Column ? this.edges : this.nodes;
   }

   public Object get(Object key) {
      return this.of(key).get(key);
   }

   public int getInt(Object key) {
      return this.of(key).getInt(key);
   }

   public double getDouble(Object key) {
      return this.of(key).getDouble(key);
   }

   public boolean getBool(Object key) {
      return this.of(key).getBool(key);
   }
}
