package app.core;

import app.history.Column;
import app.history.Context;
import app.history.Schema;

import java.util.Map;

/**
 * Builds the contents of one context from another: a new context, then a schema for each schema
 * and a column for each column.
 */
public interface ContextBuilder {
   void compareContexts(Context source, Context target);

   void mergeContexts(Context source, Context target, Map map, Map otherMap);

   Schema schemaOf(Context context, Schema schema);

   Column columnOf(Context context, Schema from, Schema to, Column column);

   Context newContext();
}
