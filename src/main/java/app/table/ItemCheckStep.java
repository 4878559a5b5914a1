package app.table;

import app.history.Schema;

/**
 * Has the source check one schema, and leaves the problem it finds in the context.
 */
final class ItemCheckStep implements Step {
   private final BatchContext context;
   private final Schema schema;

   ItemCheckStep(BatchContext context, Schema schema) {
      this.context = context;
      this.schema = schema;
   }

   public boolean advance() {
      String problem = this.context.source.check(this.schema);
      if (problem != null) {
         this.context.problems.add(problem);
      }
      return true;
   }
}
