package app.core;

import app.history.Column;
import app.history.Context;
import app.history.Schema;
import b.base.CopyFactory;

import java.util.Map;

/**
 * Builds the contents of one context from another: a new context, then a schema for each schema
 * and a column for each column. It is a {@link CopyFactory} under other names.
 */
public interface ContextBuilder extends CopyFactory {
   void compareContexts(Context source, Context target);

   void mergeContexts(Context source, Context target, Map map, Map otherMap);

   Schema schemaOf(Context context, Schema schema);

   Column columnOf(Context context, Schema from, Schema to, Column column);

   Context newContext();

   // the copy factory's names for the same steps

   default void preCopy(Context source, Context target) {
      this.compareContexts(source, target);
   }

   default void postCopy(Context source, Context target, Map schemaMap, Map columnMap) {
      this.mergeContexts(source, target, schemaMap, columnMap);
   }

   default Schema copySchema(Context context, Schema schema) {
      return this.schemaOf(context, schema);
   }

   default Column copyColumn(Context context, Schema source, Schema target, Column column) {
      return this.columnOf(context, source, target, column);
   }

   default Context createContext() {
      return this.newContext();
   }
}
