package app.table;

/**
 * A key call: returns a value computed from its arguments, nothing more.
 */
public final class ChainedNode {
   private final long seed;

   private ChainedNode(long first, long second, Object context) {
      this.seed = first ^ second;
   }

   public static ChainedNode link(long first, long second, Object context) {
      return new ChainedNode(first, second, context);
   }

   public long advance(long value) {
      return this.seed ^ value;
   }
}
