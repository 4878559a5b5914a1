/*
 * Walks a schema's outgoing columns like NodeCursor, but yields each column's target schema
 * instead of the column itself.
 */
package app.history;

class LinkedNodeCursor extends NodeCursor implements Accessor {
   private final Schema schema;

   LinkedNodeCursor(Schema schema) {
      super(schema);
      this.schema = schema;
   }

   public Object current() {
      return this.column.target;
   }

   public Schema getHeadGraph() {
      return this.column.target;
   }
}
