package app.table;

import app.history.Schema;

/**
 * Hands one schema to the source to be processed.
 */
final class ItemStep implements Step {
   private final BatchContext context;
   private final Schema schema;

   ItemStep(BatchContext context, Schema schema) {
      this.context = context;
      this.schema = schema;
   }

   public boolean advance() {
      this.context.source.process(this.schema);
      return true;
   }
}
