package app.table;

/**
 * A label of a node or an edge.
 */
public class Label {
   /** The node or edge that the label belongs to. */
   final Object owner;
   boolean selected;

   Label(Object owner) {
      this.owner = owner;
   }

   public boolean isSelected() {
      return this.selected;
   }
}
