/*
 * Walks the columns of a FieldSet through NodeIterator's node links. It adds wrapping moves, so
 * stepping past either end lands on the opposite end instead of stopping on null.
 */
package app.history;

class FieldCursor extends NodeIterator implements Navigable {
   private final FieldSet set;

   FieldCursor(FieldSet set) {
      super(set);
      this.set = set;
   }

   /**
    * Casts the current node's value, so each value in the set must be a Column.
    */
   public Column getColumn() {
      return (Column)this.current();
   }

   public void advance() {
      this.stepNext();
      if (!this.hasNode()) {
         this.toStart();
      }

   }

   public void retreat() {
      this.stepPrev();
      if (!this.hasNode()) {
         this.toEnd();
      }

   }
}
