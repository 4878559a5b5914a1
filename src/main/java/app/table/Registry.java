/*
 * Keeps one seed, the XOR of the two longs; the three factories build the same thing and drop the
 * context. Each of the four instance methods returns seed XOR argument, so applying one twice
 * restores the value: with seed 6, 3 gives 5 and 5 gives 3.
 */
package app.table;

/**
 * Key calls: each returns a value computed from its arguments, nothing more.
 */
public final class Registry {
   private final long seed;

   private Registry(long first, long second, Object context) {
      this.seed = first ^ second;
   }

   public static Registry create(long first, long second, Object context) {
      return new Registry(first, second, context);
   }

   public static Registry link(long first, long second, Object context) {
      return new Registry(first, second, context);
   }

   public static Registry lookup(long first, long second, Object context) {
      return new Registry(first, second, context);
   }

   public long keyFor(long value) {
      return this.seed ^ value;
   }

   public long mask(long value) {
      return this.seed ^ value;
   }

   public long advance(long value) {
      return this.seed ^ value;
   }

   public long resolve(long value) {
      return this.seed ^ value;
   }
}
