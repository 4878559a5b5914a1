package app.model;

import app.history.Column;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The model's relations with the edges that a graph draws for them, in the order they were mapped.
 */
public class SpecMapper {
   private final Map columns = new LinkedHashMap();

   public void map(Spec spec, Column column) {
      this.columns.put(spec, column);
   }

   /** The edge drawn for the relation, or null. */
   public Column columnOf(Spec spec) {
      return (Column)this.columns.get(spec);
   }

   public Collection specs() {
      return this.columns.keySet();
   }
}
