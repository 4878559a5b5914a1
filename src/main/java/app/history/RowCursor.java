/*
 * Walks the schemas held in a RowSet through NodeIterator's node links, returning each as the head
 * graph. advance and retreat wrap round at the ends instead of leaving the cursor on null.
 */
package app.history;

class RowCursor extends NodeIterator implements Accessor {
   private final RowSet set;

   RowCursor(RowSet set) {
      super(set);
      this.set = set;
   }

   /**
    * Casts the node's value, so the set must hold only Schema values.
    */
   public Schema getHeadGraph() {
      return (Schema)this.current();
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
