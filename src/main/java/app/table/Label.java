package app.table;

/**
 * A label of a node or an edge.
 */
public class Label {
   /** The node or edge that the label belongs to. */
   final Object owner;
   boolean selected;
   /** The text, and the box in world coordinates. */
   String text;
   double x, y, width, height;

   Label(Object owner) {
      this.owner = owner;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public String getText() {
      return this.text;
   }
}
