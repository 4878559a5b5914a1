/*
 * Walks a schema's incoming columns like TableCursor, but yields each column's source schema
 * instead of the column itself.
 */
package app.history;

class TableRowCursor extends TableCursor implements Accessor {
   private final Schema schema;

   TableRowCursor(Schema schema) {
      super(schema);
      this.schema = schema;
   }

   public Object current() {
      return this.column.source;
   }

   public Schema getHeadGraph() {
      return this.column.source;
   }
}
