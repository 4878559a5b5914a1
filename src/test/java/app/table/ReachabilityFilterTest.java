/*
 * Checks the selection-based TraversalOrder of a GraphView, forward and backward, filtered by a
 * type argument. The selection is a label on a and a port on g, and c sits in group g.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import app.table.hierarchy.Hierarchy;
import java.util.*;
import org.junit.jupiter.api.Test;

class ReachabilityFilterTest {
   static List<Object> list(Iterator<?> it) {
      List<Object> l = new ArrayList<>();
      it.forEachRemaining(l::add);
      return l;
   }

   @Test
   void putsSelectionTiedItemsLastForwardAndFirstBackward() {
      GraphView v = new GraphView();
      Schema a = v.createSchema(), b = v.createSchema(), g = v.createSchema(), c = v.createSchema();
      Column ab = v.createColumn(a, b), bc = v.createColumn(b, c);
      Hierarchy tree = new Hierarchy();
      tree.setParent(c, g);
      v.setHierarchy(tree);
      v.select(v.getNodeSettings(a).addLabel(), true);
      v.select(v.getNodeSettings(g).addPort(), true);
      TraversalOrder plain = v.getSelectionOrder(false), up = v.getSelectionOrder(true);
      // With 3, both schemas and columns come out. Going forward, a and g, which own the selected
      // items, and ab, which starts at a, come after the rest.
      assertEquals(List.of(bc, b, c, ab, a, g), list(plain.iterateForward(v, 3)));
      // Backward is the exact reverse.
      assertEquals(List.of(g, a, ab, c, b, bc), list(plain.iterateBackward(v, 3)));
      // With 1 only schemas come out, and with 2 only columns.
      assertEquals(List.of(b, c, a, g), list(plain.iterateForward(v, 1)));
      // With true the order changes: b leads, and c now follows its group g.
      assertEquals(List.of(b, ab, bc, a, g, c), list(up.iterateForward(v, 3)));
      assertEquals(List.of(bc, ab), list(up.iterateBackward(v, 2)));
   }
}
