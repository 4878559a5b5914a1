package app.geom;

/**
 * The size of a box to be placed.
 */
public class Input {
   public final double width;
   public final double height;

   public Input(double width, double height) {
      this.width = width;
      this.height = height;
   }
}
