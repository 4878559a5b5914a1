package app.history;

/**
 * A graph: creates its schemas and columns and links them.
 */
public class Context {
   final RowSet schemas = new RowSet();
   final FieldSet columns = new FieldSet();

   public Schema createSchema() {
      Schema schema = new Schema(this);
      schema.index = this.schemas.size();
      this.schemas.add(schema);
      return schema;
   }

   public Column createColumn(Schema from, Schema to) {
      Column column = new Column(from, to);
      column.index = this.columns.size();
      this.columns.add(column);
      from.addOut(column);
      to.addIn(column);
      return column;
   }

   public int schemaCount() {
      return this.schemas.size();
   }

   public int columnCount() {
      return this.columns.size();
   }

   public Accessor nodes() {
      return this.schemas.nodeCursor();
   }

   public Navigable edges() {
      return this.columns.edgeCursor();
   }
}
