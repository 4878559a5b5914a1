/*
 * Walks every column that touches a schema as one sequence: first the incoming list from firstIn
 * along nextIn, then the outgoing list from firstOut along nextOut. The outgoing field records
 * which of the two lists column is in. stepNext and stepPrev cross between the lists and end on
 * null. advance and retreat instead wrap round to the opposite end.
 */
package app.history;

class FlagCursor implements Navigable {
   boolean outgoing;
   Column column;
   private final Schema schema;

   /**
    * Positions the cursor on the first column at once, so hasNode is false only when the schema
    * has neither incoming nor outgoing columns.
    */
   FlagCursor(Schema schema) {
      this.schema = schema;
      this.toStart();
   }

   // walks the incoming list first, then the outgoing list
   public void stepNext() {
      if (!this.outgoing) {
         this.column = this.column.nextIn;
         if (this.column != null) {
            return;
         }

         // The incoming list is used up, so the cursor moves to the head of the outgoing list;
         // with NodeList.flag at 0 it stops there instead of also stepping past that head.
         this.column = this.schema.firstOut;
         this.outgoing = true;
         if (NodeList.flag == 0) {
            return;
         }
      }

      this.column = this.column.nextOut;
   }

   public void stepPrev() {
      if (this.outgoing) {
         this.column = this.column.prevOut;
         if (this.column != null) {
            return;
         }

         // Mirror of stepNext: leaving the front of the outgoing list lands on the tail of the
         // incoming list.
         this.column = this.schema.lastIn;
         this.outgoing = false;
         if (NodeList.flag == 0) {
            return;
         }
      }

      this.column = this.column.prevIn;
   }

   public void toStart() {
      // Starts with incoming columns; a schema with none starts on its first outgoing column,
      // flagged as outgoing.
      this.column = this.schema.firstIn;
      if (this.column == null) {
         this.column = this.schema.firstOut;
         this.outgoing = true;
         if (NodeList.flag == 0) {
            return;
         }
      }

      this.outgoing = false;
   }

   public void toEnd() {
      // The end is the last outgoing column, or the last incoming one when there are no outgoing
      // columns.
      this.column = this.schema.lastOut;
      if (this.column == null) {
         this.column = this.schema.lastIn;
         this.outgoing = false;
         if (NodeList.flag == 0) {
            return;
         }
      }

      this.outgoing = true;
   }

   public boolean hasNode() {
      return this.column != null;
   }

   /**
    * Wraps at the end, for example from the last outgoing column back to the first incoming
    * column.
    */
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

   public Object current() {
      return this.column;
   }

   public Column getColumn() {
      return this.column;
   }

   /**
    * Returns the schema's degree, a count, rather than the cursor's position.
    */
   public int getIndex() {
      return this.schema.degree();
   }
}
