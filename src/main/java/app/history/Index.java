package app.history;

import java.util.HashMap;

/**
 * A data provider that keeps a value per key in a hash map; set stores, get reads (null when
 * absent).
 */
public class Index implements ColumnMap {
   private final HashMap values = new HashMap();

   public Object get(Object key) {
      return this.values.get(key);
   }

   public void set(Object key, Object value) {
      this.values.put(key, value);
   }

   public int getInt(Object key) {
      return ((Number)this.get(key)).intValue();
   }

   public double getDouble(Object key) {
      return ((Number)this.get(key)).doubleValue();
   }

   public boolean getBool(Object key) {
      return Boolean.TRUE.equals(this.get(key));
   }
}
