/*
 * Orders two ints as -1, 0 or 1; comparing directly avoids overflow.
 */
package app.base;

public final class Comparisons {
   private Comparisons() {
   }

   public static int compare(int a, int b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }
}
