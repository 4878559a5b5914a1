package app.table;

import java.util.List;

/**
 * Hands a run of schemas to the source as one batch.
 */
final class BatchStep implements Step {
   private final BatchContext context;
   private final List batch;

   BatchStep(BatchContext context, List batch) {
      this.context = context;
      this.batch = batch;
   }

   public boolean advance() {
      this.context.source.processBatch(this.batch);
      return true;
   }
}
