package app.history;

/**
 * A list of schemas.
 */
public class RowSet extends NodeList {
   public Accessor nodeCursor() {
      return new RowCursor(this);
   }
}
