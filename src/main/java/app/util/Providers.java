package app.util;

import app.history.Index;
import app.history.ValueAccessor;

/**
 * Creates data providers that give one value for every key.
 */
public final class Providers {
   private Providers() {
   }

   public static ValueAccessor of(final Object value) {
      return new Index() {
         public Object get(Object key) {
            return value;
         }
      };
   }
}
