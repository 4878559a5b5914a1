package b.base;

import app.history.Column;
import app.history.Context;
import app.history.Schema;
import java.util.Map;

/**
 * Makes the parts of a graph copy: the new context, a schema for each schema and a column for each
 * column, with a step before the copy and one after it that gets the maps from originals to copies.
 */
public interface CopyFactory {
   void preCopy(Context source, Context target);

   void postCopy(Context source, Context target, Map schemaMap, Map columnMap);

   Schema copySchema(Context context, Schema schema);

   Column copyColumn(Context context, Schema source, Schema target, Column column);

   Context createContext();
}
