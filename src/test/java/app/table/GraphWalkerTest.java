/*
 * Checks GraphWalker's static helpers on a triangle a to b to c to a with four bends, two of them
 * on ab. The helpers tell which elements belong to a view, select single elements, select a node
 * with the bends of its columns, read the selection through value cursors, and collect what lies
 * inside selected groups.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import app.table.hierarchy.Hierarchy;
import java.util.List;
import org.junit.jupiter.api.Test;

class GraphWalkerTest {
   GraphView v = new GraphView();
   Schema a = v.createSchema(), b = v.createSchema(), c = v.createSchema();
   Column ab = v.createColumn(a, b), ca = v.createColumn(c, a), bc = v.createColumn(b, c);
   Bend ab1 = v.curveOf(ab).addBend(), ab2 = v.curveOf(ab).addBend(), ca1 = v.curveOf(ca).addBend(),
         bc1 = v.curveOf(bc).addBend();

   /**
    * Picks the selection test for the element's type. Anything that is not a schema, column, label
    * or bend is cast to NodePort.
    */
   boolean on(Object o) {
      return o instanceof Schema ? v.isNodeSelected((Schema)o) : o instanceof Column ? v.isEdgeSelected((Column)o)
            : o instanceof Label ? ((Label)o).isSelected() : o instanceof Bend ? ((Bend)o).isSelected() : ((NodePort)o).isSelected();
   }

   @Test
   void tellsAndSelectsEachType() {
      List<Object> items = List.of(a, ab, v.getNodeSettings(a).addLabel(), v.curveOf(ab).addLabel(), ab1,
            v.getNodeSettings(b).addPort());
      GraphView other = new GraphView();
      for (Object o : items) {
         // Each element type is recognized only in the view that created it.
         assertTrue(GraphWalker.matchesAnyType(v, o));
         assertFalse(GraphWalker.matchesAnyType(other, o));
         GraphWalker.applyToElement(v, o, true);
         assertTrue(on(o));
         GraphWalker.applyToElement(v, o, false);
         assertFalse(on(o));
      }
      assertFalse(GraphWalker.matchesAnyType(v, "a"));
      assertFalse(GraphWalker.matchesAnyType(v, null));
      // A string is ignored without an exception.
      GraphWalker.applyToElement(v, "a", true);
   }

   @Test
   void selectsNodesWithTheBendsOfTheirEdges() {
      GraphWalker.selectNodeWithEdges(v, a);
      // Selecting a selects it along with the bends of both its columns, ab and ca. Its
      // neighbours, bc's bend and the column ab itself stay unselected.
      assertEquals(List.of(true, false, false, true, true, true, false, false),
            List.of(on(a), on(b), on(c), on(ab1), on(ab2), on(ca1), on(bc1), on(ab)));
      GraphWalker.deselectNodeWithEdges(v, a);
      for (Object o : List.of(a, ab1, ab2, ca1)) assertFalse(on(o));
      GraphWalker.applyToAll(v);
      // Afterwards every node and every bend is selected.
      for (Object o : List.of(a, b, c, ab1, ab2, ca1, bc1)) assertTrue(on(o));
   }

   @Test
   void readsTheSelection() {
      v.select(a, true);
      v.select(ab, true);
      ValueAccessor s = GraphWalker.createSelectionCursor(v);
      // The selection cursor answers for nodes and columns alike. Selected reads as Boolean.TRUE
      // and as 1; unselected reads as 0.0.
      assertEquals(List.of(true, false, true, false), List.of(s.getBool(a), s.getBool(b), s.getBool(ab), s.getBool(bc)));
      assertEquals(Boolean.TRUE, s.get(a));
      assertEquals(1, s.getInt(ab));
      assertEquals(0.0, s.getDouble(c));
      // The node cursor reads false for a column and the edge cursor reads false for a schema,
      // although both are selected.
      assertFalse(GraphWalker.createNodeCursor(v).getBool(ab));
      assertFalse(GraphWalker.createEdgeCursor(v).getBool(a));
   }

   @Test
   void collectsTheContentsOfSelectedGroups() {
      Schema g = v.createSchema(), h = v.createSchema(), d = v.createSchema();
      Column ad = v.createColumn(a, d);
      v.curveOf(ad).addBend();
      RowSet picked = new RowSet(), leafs = new RowSet();
      Collector bends = new Collector();
      v.select(g, true);
      v.select(b, true);
      v.select(ab2, true);
      GraphWalker.collectRelated(v, picked, leafs, bends);
      // Without a hierarchy, selecting g collects nothing.
      assertTrue(picked.isEmpty() && bends.isEmpty());
      Hierarchy tree = new Hierarchy();
      // g holds a, b and h, and h holds c. Seven schemas of another view are also put under g.
      for (Schema n : List.of(a, b, h)) tree.setParent(n, g);
      tree.setParent(c, h);
      GraphView other = new GraphView();
      for (int i = 0; i < 7; i++) tree.setParent(other.createSchema(), g);
      v.setHierarchy(tree);
      GraphWalker.collectRelated(v, picked, leafs, bends);
      // picked gets a, h and c. b, which is selected itself, is left out, as are the other view's
      // schemas.
      assertEquals(List.of(a, h, c), picked);
      // bends gets ab1, bc1 and ca1. ab2 is selected, and ad's bend leads to d, which is outside
      // g.
      assertEquals(List.of(ab1, bc1, ca1), bends);
      assertTrue(leafs.isEmpty());
      // The reject checks are false for a view with nodes and columns and true for an empty one.
      assertFalse(GraphWalker.allNodesRejected(v));
      assertFalse(GraphWalker.allEdgesRejected(v));
      assertTrue(GraphWalker.allNodesRejected(new GraphView()));
      assertTrue(GraphWalker.allEdgesRejected(new GraphView()));
   }
}
