package b.geom;

import java.awt.Rectangle;

/**
 * Rectangle arithmetic.
 */
public final class Rectangles {
   private Rectangles() {
   }

   /**
    * Puts the union of the first two into the third, which may be one of them. A rectangle with a
    * negative size is empty and adds nothing, as in {@link Rectangle#union}.
    */
   public static void union(Rectangle first, Rectangle second, Rectangle result) {
      result.setBounds(first.union(second));
   }
}
