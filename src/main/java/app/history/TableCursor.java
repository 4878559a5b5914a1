package app.history;

/**
 * Cursor over a schema's incoming columns, following nextIn from firstIn and prevIn from lastIn.
 * stepNext and stepPrev dereference column, so they need hasNode to be true and leave null past an
 * end. advance and retreat wrap round instead.
 */
class TableCursor implements Navigable {
   Column column;
   private final Schema schema;

   TableCursor(Schema schema) {
      this.schema = schema;
      this.column = this.schema.firstIn;
   }

   /**
    * Starts at a given column, which may be null; later steps follow its incoming links wherever
    * they lead.
    */
   TableCursor(Schema schema, Column column) {
      this.schema = schema;
      this.column = column;
   }

   public boolean hasNode() {
      return this.column != null;
   }

   public void stepNext() {
      this.column = this.column.nextIn;
   }

   public void stepPrev() {
      this.column = this.column.prevIn;
   }

   /**
    * On a schema with no incoming columns, toStart sets null again, so the cursor stays empty.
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
      this.column = this.schema.firstIn;
   }

   public void toEnd() {
      this.column = this.schema.lastIn;
   }

   /**
    * Returns the schema's inCount, the size of the list and not the cursor's position.
    */
   public int getIndex() {
      return this.schema.inCount;
   }

   public Object current() {
      return this.column;
   }

   public Column getColumn() {
      return this.column;
   }
}
