/*
 * Implements ContextBuilder by making a new Context and asking a context to create schemas and
 * columns. Comparing and merging contexts do nothing here.
 */
package app.history;

import app.core.ContextBuilder;

import java.util.Map;

public class ContextFactory implements ContextBuilder {
   public void compareContexts(Context source, Context target) {
   }

   public void mergeContexts(Context source, Context target, Map map, Map otherMap) {
   }

   /**
    * The schema argument is ignored, and each call returns whatever the context's createSchema
    * gives.
    */
   public Schema schemaOf(Context context, Schema schema) {
      return context.createSchema();
   }

   /**
    * Only from and to reach the context; the column argument is unused.
    */
   public Column columnOf(Context context, Schema from, Schema to, Column column) {
      return context.createColumn(from, to);
   }

   public Context newContext() {
      return new Context();
   }
}
