package app.table;

/**
 * A bend of an edge's curve.
 */
public class Bend {
   final Curve curve;
   boolean selected;
   /** The point in world coordinates, and the tip text. */
   double x, y;
   String text;

   Bend(Curve curve) {
      this.curve = curve;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public String getText() {
      return this.text;
   }
}
