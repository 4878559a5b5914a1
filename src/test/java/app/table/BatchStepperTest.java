/*
 * Checks BatchContext, which walks the items its Source yields, checks each one, processes it and
 * hands the pending batch to processBatch when an item closes a batch or the walk ends. A failed
 * check stops the walk, records the message in problems and leaves current on the failing item.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class BatchStepperTest {
   StringBuilder log = new StringBuilder();
   List<Schema> items = new ArrayList<>();

   /**
    * Each name becomes a schema in a new Context. The Source treats the second item as the batch
    * closer, fails any item named bad, and logs processed names and batch sizes into the shared
    * log.
    */
   BatchContext context(String... names) {
      Context x = new Context();
      for (String n : names) {
         Schema s = x.createSchema();
         s.setName(n);
         items.add(s);
      }
      return new BatchContext(new BatchContext.Source() {
         public Object select(Object root) { return root; }
         public Iterator iterate(Object selection) { return ((List)selection).iterator(); }
         public boolean closesBatch(Schema s) { return s == items.get(1); }
         public String check(Schema s) { return s.getName().equals("bad") ? "bad item" : null; }
         public void process(Schema s) { log.append(s.getName()).append(' '); }
         public void processBatch(List batch) { log.append(batch.size()).append(' '); }
      }, items);
   }

   @Test
   void processesSelectedItemsInBatches() {
      BatchContext run = context("a", "b", "c");
      assertTrue(run.run());
      // Trace: a and b are processed, b closes a batch of 2, then c is processed and the leftover
      // batch of 1 is flushed at the end.
      assertEquals("a b 2 c 1 ", log.toString());
      assertEquals("c", run.current.value);
      assertTrue(run.steps.isEmpty());
   }

   @Test
   void aProblemStopsTheIntake() {
      BatchContext run = context("a", "bad", "c");
      assertFalse(run.run());
      // The check fails before bad is processed, so only a is logged and its open batch is not
      // flushed.
      assertEquals("a ", log.toString());
      assertEquals(List.of("bad item"), run.problems);
      assertEquals("bad", run.current.value);
   }
}
