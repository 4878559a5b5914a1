package app.data;

import app.history.ValueAccessor;

/**
 * A data provider that answers nothing (null, 0, false) for every key until a subclass overrides
 * one of its members.
 */
public abstract class ProviderAdapter implements ValueAccessor {
   public Object get(Object key) {
      return null;
   }

   public int getInt(Object key) {
      return 0;
   }

   public double getDouble(Object key) {
      return 0;
   }

   public boolean getBool(Object key) {
      return false;
   }
}
