/*
 * Cursor over a schema's outgoing columns, following nextOut from firstOut and prevOut from
 * lastOut. stepNext and stepPrev dereference column, so they need hasNode to be true and leave
 * null past an end. advance and retreat wrap round instead.
 */
package app.history;

class NodeCursor implements Navigable {
   Column column;
   private final Schema schema;

   NodeCursor(Schema schema) {
      this.schema = schema;
      this.column = this.schema.firstOut;
   }

   /**
    * Starts at a given column, which may be null. Stepping then follows its outgoing links whether
    * or not it belongs to this schema.
    */
   NodeCursor(Schema schema, Column column) {
      this.schema = schema;
      this.column = column;
   }

   public boolean hasNode() {
      return this.column != null;
   }

   public void stepNext() {
      this.column = this.column.nextOut;
   }

   public void stepPrev() {
      this.column = this.column.prevOut;
   }

   /**
    * On a schema with no outgoing columns, toStart sets null again, so the cursor stays empty.
    */
   public void advance() {
      this.stepNext();
      if (this.column == null) {
         this.toStart();
      }

   }

   public void retreat() {
      this.stepPrev();
      if (this.column == null) {
         this.toEnd();
      }

   }

   public void toStart() {
      this.column = this.schema.firstOut;
   }

   public void toEnd() {
      this.column = this.schema.lastOut;
   }

   /**
    * Returns the schema's outCount rather than the cursor's position.
    */
   public int getIndex() {
      return this.schema.outCount;
   }

   public Object current() {
      return this.column;
   }

   public Column getColumn() {
      return this.column;
   }
}
