/*
 * Checks how EdgeIterator steps over the columns leaving schema a and queues them on a
 * GroupWalker, and checks the full walk across the group tree. The tree puts a and a2 under g1, b
 * under g2 and c under g3.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import app.table.hierarchy.Hierarchy;
import java.util.List;
import org.junit.jupiter.api.Test;

class EdgeIteratorTest {
   @Test
   void walksTheGroupsStepByStep() {
      Context x = new Context();
      Schema g1 = x.createSchema(), g2 = x.createSchema(), g3 = x.createSchema();
      Schema a = x.createSchema(), a2 = x.createSchema(), b = x.createSchema(), c = x.createSchema();
      Hierarchy tree = new Hierarchy();
      tree.setParent(a, g1);
      tree.setParent(a2, g1);
      tree.setParent(b, g2);
      tree.setParent(c, g3);
      Column ca = x.createColumn(c, a), ab = x.createColumn(a, b), aa2 = x.createColumn(a, a2),
            aa = x.createColumn(a, a), a2b = x.createColumn(a2, b), bc = x.createColumn(b, c);
      GroupWalker w = new GroupWalker(tree, g1);
      EdgeIterator step = new EdgeIterator(w, g1, a);
      // Of a's outgoing columns ab, aa2 and aa, only ab goes to another group, and it alone is
      // queued. The step still reports false.
      assertFalse(step.advance());
      assertEquals(List.of(ab), List.copyOf(w.queue));
      assertFalse(step.advance());
      w.queue.clear();
      // With the queue emptied, the next step reports true and queues nothing.
      assertTrue(step.advance());
      assertTrue(w.queue.isEmpty());
      // The walk yields one column for each hop, g1 to g2 to g3 and back. a2b, another g1 to g2
      // column, is absent.
      assertEquals(List.of(ab, bc, ca), new GroupWalker(tree, g1).walk());
   }
}
