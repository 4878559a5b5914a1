package app.history;

import java.util.HashMap;

/**
 * A graph: creates its schemas and columns and links them, and keeps data providers by key.
 */
public class Context {
   final RowSet schemas = new RowSet();
   final FieldSet columns = new FieldSet();
   private final HashMap data = new HashMap();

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

   public Schema createNode() {
      return this.createSchema();
   }

   public Column createEdge(Schema from, Schema to) {
      return this.createColumn(from, to);
   }

   /**
    * Removes the schema and its columns; the schemas after it are numbered down, and a removed
    * schema or column has index -1.
    */
   public void removeNode(Schema schema) {
      while (schema.firstIn != null) {
         this.removeEdge(schema.firstIn);
      }
      while (schema.firstOut != null) {
         this.removeEdge(schema.firstOut);
      }
      this.schemas.remove(schema);
      schema.index = -1;
      int index = 0;
      for (Object each : this.schemas) {
         ((Schema)each).index = index++;
      }
   }

   /**
    * Unlinks the column if it is still here (removing a schema takes its columns); the columns
    * after it are numbered down.
    */
   public void removeEdge(Column column) {
      if (this.columns.remove(column)) {
         column.source.removeOut(column);
         column.target.removeIn(column);
         column.index = -1;
         int index = 0;
         for (Object each : this.columns) {
            ((Column)each).index = index++;
         }
      }
   }

   /** The data provider kept under the key, or null. */
   public ValueAccessor dataFor(Object key) {
      return (ValueAccessor)this.data.get(key);
   }

   public void setData(Object key, ValueAccessor provider) {
      this.data.put(key, provider);
   }

   public void removeData(Object key) {
      this.data.remove(key);
   }

   // the data providers under the names that the views give them

   public ValueAccessor getProperty(Object key) {
      return this.dataFor(key);
   }

   public void setProperty(Object key, ValueAccessor provider) {
      this.setData(key, provider);
   }

   public void removeProperty(Object key) {
      this.removeData(key);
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
