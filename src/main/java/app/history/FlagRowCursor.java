/*
 * Follows the same incoming-then-outgoing column order as FlagCursor, but yields for each column
 * the schema at its other end, as given by the column's opposite method.
 */
package app.history;

class FlagRowCursor extends FlagCursor implements Accessor {
   private final Schema schema;

   FlagRowCursor(Schema schema) {
      super(schema);
      this.schema = schema;
   }

   public Object current() {
      return this.column.opposite(this.schema);
   }

   /**
    * Needs hasNode to be true, since it dereferences column.
    */
   public Schema getHeadGraph() {
      return this.column.opposite(this.schema);
   }
}
