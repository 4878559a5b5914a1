package app.table;

import app.history.Schema;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A batch run over the schemas selected from a source: its list of pending steps, the problems
 * that the checks leave, and the name of the schema being taken in.
 */
class BatchContext {
   /** Where the schemas come from, and what is done with them. */
   interface Source {
      /** The selection under the root. */
      Object select(Object root);

      /** The schemas of a selection. */
      Iterator iterate(Object selection);

      /** Whether the schema is the last of its batch. */
      boolean closesBatch(Schema schema);

      /** A problem with the schema, or null when there is none. */
      String check(Schema schema);

      void process(Schema schema);

      void processBatch(List batch);
   }

   final Source source;
   final Object root;
   final StringHolder current = new StringHolder();
   final List problems = new ArrayList();
   final List steps = new ArrayList();

   BatchContext(Source source, Object root) {
      this.source = source;
      this.root = root;
   }

   /**
    * Queues a {@link BatchStepper} and runs the last step of the list, taking off each that
    * finishes, until the list is empty or a problem stops the run. True when no problem stopped it.
    */
   boolean run() {
      this.steps.add(new BatchStepper(this));
      while (!this.steps.isEmpty() && this.problems.isEmpty()) {
         int last = this.steps.size() - 1;
         if (((Step)this.steps.get(last)).advance()) {
            this.steps.remove(last);
         }
      }
      return this.problems.isEmpty();
   }
}
