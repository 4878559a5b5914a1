package app.table;

/**
 * A key call: returns a value computed from its arguments, nothing more.
 */
public final class Keys {
   private final long seed;

   private Keys(long first, long second, Object context) {
      this.seed = first ^ second;
   }

   public static Keys create(long first, long second, Object context) {
      return new Keys(first, second, context);
   }

   public long derive(long value) {
      return this.seed ^ value;
   }
}
