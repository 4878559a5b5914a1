package b.base;

import app.history.ValueAccessor;

/**
 * A data provider whose subclasses give only the object for a key; the primitives are read from
 * it.
 */
public abstract class AbstractLookup implements ValueAccessor {
   public int getInt(Object key) {
      return ((Number)this.get(key)).intValue();
   }

   public double getDouble(Object key) {
      return ((Number)this.get(key)).doubleValue();
   }

   public boolean getBool(Object key) {
      return (Boolean)this.get(key);
   }
}
