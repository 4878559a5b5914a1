package app.history;

/**
 * A list of columns.
 */
public class FieldSet extends NodeList {
   public Navigable edgeCursor() {
      return new FieldCursor(this);
   }
}
