/*
 * Orders two doubles as -1, 0 or 1; NaN against anything gives 0.
 */
package b.base;

/**
 * Comparisons of plain numbers.
 */
public final class Comparers {
   private Comparers() {
   }

   public static int compare(double first, double second) {
      return first < second ? -1 : (first > second ? 1 : 0);
   }
}
