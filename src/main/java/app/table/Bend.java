package app.table;

/**
 * A bend of an edge's curve.
 */
public class Bend {
   final Curve curve;
   boolean selected;

   Bend(Curve curve) {
      this.curve = curve;
   }

   public boolean isSelected() {
      return this.selected;
   }
}
