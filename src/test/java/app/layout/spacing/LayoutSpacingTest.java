/*
 * Tests app.layout.spacing: ConstraintRecorders sharing a store graph on a host Context,
 * SpacingSolver edge costs, LineBreaker port positions, the two level comparators, RepeatingCursor
 * values and SpanRange sizes. walk collects current() while the cursor is valid. pending reads the
 * size of the NodeList kept under a key in the Index that the host stores for Estimate.KEY.
 */
package app.layout.spacing;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Point;
import app.history.*;
import app.layout.LayoutGraph;
import app.layout.NodeGroup;
import java.util.*;
import org.junit.jupiter.api.Test;

class LayoutSpacingTest {
   static List<Object> walk(Navigator cursor) {
      List<Object> seen = new ArrayList<>();
      for (; cursor.valid(); cursor.next()) {
         seen.add(cursor.current());
      }
      return seen;
   }

   static int pending(Context host, Object key) {
      Index index = (Index)host.dataFor(Estimate.KEY).get(host);
      return ((NodeList)index.get(key)).size();
   }

   @Test
   void recordersShareStoreAndDisposeOwnPart() {
      Context host = new Context();
      ConstraintRecorder r1 = new ConstraintRecorder(host), r2 = new ConstraintRecorder(host);
      r1.addConstraint("a", "b");
      r1.addAfter("a", "b");
      r2.addConstraint("a", "c");
      r2.addBefore("x", "b");
      Context g = (Context)host.dataFor(GraphKeys.STORE).get(host);
      // Both recorders write into one store, which holds three schemas, two columns and two
      // pending entries for b.
      assertEquals(List.of(3, 2, 2), List.of(g.schemaCount(), g.columnCount(), pending(host, "b")));
      // Disposing r2 removes only r2's share, giving 2, 1 and 1, and r2 refuses further use.
      r2.dispose();
      assertEquals(List.of(2, 1, 1), List.of(g.schemaCount(), g.columnCount(), pending(host, "b")));
      assertThrows(IllegalStateException.class, () -> r2.addConstraint("a", "b"));
      // a later recorder gets a new node for "c"
      ConstraintRecorder r3 = new ConstraintRecorder(host);
      r3.addConstraint("c", "a");
      // r3's edge is second in store order, its source is among the store's nodes, and the count
      // is back to three.
      Column added = (Column)walk(g.edges()).get(1);
      assertEquals(3, g.schemaCount());
      assertTrue(walk(g.nodes()).contains(added.source()));
      assertThrows(IllegalArgumentException.class, () -> r3.addConstraint(null, "a"));
      // Disposing the last live recorder removes both the store and the estimates from the host.
      r1.dispose();
      assertNull(host.dataFor(GraphKeys.STORE));
      assertNull(host.dataFor(Estimate.KEY));
   }

   @Test
   void spacingCostFromSharedSupportEnd() {
      LayoutGraph g = new LayoutGraph();
      Schema s = g.createNode(), d = g.createNode(), u = g.createNode(), v = g.createNode();
      Column sd = g.createEdge(s, d), sv = g.createEdge(s, v);
      g.createEdge(d, u);
      // Gives s's two edges the end points y 10 and y 25 at s, leaving the other end unset.
      g.setEndPoints(sd, new Point(0, 10), null);
      g.setEndPoints(sv, new Point(0, 25), null);
      LineList lines = new LineList();
      for (Schema[] line : new Schema[][]{{s}, {u, v}}) {
         NodeGroup group = new NodeGroup();
         group.nodes().addAll(List.of(line));
         lines.add(group);
      }
      Attributes na = n -> new NodeType(n == d ? 1 : 2);
      SpacingSolver solver = new SpacingSolver();
      solver.solve(g, lines, na);
      // The expected 15 is 25 - 10, the gap between those two end points at s. The reverse order
      // gives -1, and d with u, or a null node, gives 0.
      assertEquals(15, solver.edgeCost(g, null, na, u, v));
      assertEquals(-1, solver.edgeCost(g, null, na, v, u));
      assertEquals(0, solver.edgeCost(g, null, na, d, u));
      assertEquals(0, solver.edgeCost(g, null, na, null, u));
   }

   @Test
   void spacingCostTakesLargerSideWhenBothShareEnds() {
      LayoutGraph g = new LayoutGraph();
      Schema s = g.createNode(), u = g.createNode(), v = g.createNode(), t = g.createNode();
      g.setEndPoints(g.createEdge(s, u), new Point(0, 10), null);
      g.setEndPoints(g.createEdge(s, v), new Point(0, 25), null);
      g.setEndPoints(g.createEdge(u, t), null, new Point(0, 0));
      // u and v also share t, where the ends are 0 and 40.
      g.setEndPoints(g.createEdge(v, t), null, new Point(0, 40));
      LineList lines = new LineList();
      NodeGroup group = new NodeGroup();
      group.nodes().addAll(List.of(u, v));
      lines.add(group);
      Attributes na = n -> new NodeType(2);
      SpacingSolver solver = new SpacingSolver();
      solver.solve(g, lines, na);
      // The gap at s is 15 and the gap at t is 40; the larger, 40, is expected.
      assertEquals(40, solver.edgeCost(g, null, na, u, v));
   }

   @Test
   void lineBreakerGivesPortsPositions() {
      LayoutGraph g = new LayoutGraph();
      Schema s = g.createNode(), p = g.createNode(), t = g.createNode(), a = g.createNode(),
         q = g.createNode();
      g.createEdge(a, s);
      g.createEdge(q, t);
      Column column = g.createEdge(g.createNode(), g.createNode());
      g.setPosition(a, 0, -3);
      g.setPosition(q, 28, 1);
      NodeList points = new NodeList();
      double[] xy = {-5, 0, 15, 20, -5, 40, 5, 50, -5, 60};
      for (int i = 0; i < xy.length; i += 2) {
         points.add(new Point(xy[i], xy[i + 1]));
      }
      LineBreaker breaker = new LineBreaker(g, points, 0, 10, 5);
      // Five points with 0, 10 and 5 give three candidates.
      assertEquals(3, LineBreaker.candidateCountOf(breaker));
      HashSet visited = new HashSet();
      LineBreaker.assignBreaksOf(breaker, s, null, p, visited, column, 1, false);
      // s gets 10 and p gets 50. a, reached through its edge to s, also gets 10 and keeps x -3.
      assertEquals(List.of(10.0, 50.0, 10.0, -3.0),
         List.of(g.positionOf(s), g.positionOf(p), g.positionOf(a), g.pointOf(a).x));
      LineBreaker.assignBreaksOf(breaker, null, t, null, visited, column, 1, true);
      // t and q, reached through its edge to t, both get 30, and only the nodes reached through
      // edges end up in visited.
      assertEquals(List.of(30.0, 30.0), List.of(g.positionOf(t), g.positionOf(q)));
      assertEquals(Set.of(a, q), visited);
   }

   @Test
   void levelComparatorsOrderColumns() {
      Context c = new Context();
      Schema n = c.createNode();
      List<Column> cols = new ArrayList<>();
      for (int i = 0; i < 4; i++) {
         cols.add(c.createEdge(n, n));
      }
      // Levels follow column creation order: 3, 0, 5, -1.
      int[] levels = {3, 0, 5, -1};
      List<Column> sorted = new ArrayList<>(cols);
      sorted.sort(new LevelDescComparator(levels));
      // The desc comparator orders columns 1, 3, 0, 2, that is levels -1, 0, 3, 5.
      assertEquals(List.of(cols.get(1), cols.get(3), cols.get(0), cols.get(2)), sorted);
      LevelAscComparator asc = new LevelAscComparator(levels);
      // compare returns -1 for levels 3 against 5 and for 3 against 0, so asc sorts the columns as
      // 0, 2, 1, 3.
      assertEquals(List.of(-1, 1, -1), List.of(asc.compare(cols.get(0), cols.get(2)),
         asc.compare(cols.get(2), cols.get(0)), asc.compare(cols.get(0), cols.get(1))));
      sorted.sort(asc);
      assertEquals(List.of(cols.get(0), cols.get(2), cols.get(1), cols.get(3)), sorted);
   }

   @Test
   void repeatingCursorRepeatsValuesAndEnds() {
      NodeGroup group = new NodeGroup();
      group.nodes().addAll(List.of(1, 2, 3, 4, 5, 6, 7));
      RepeatingCursor cursor = new RepeatingCursor(group, 10, true);
      cursor.startOffset = 5;
      cursor.endOffset = 2;
      cursor.setPeriod(3);
      List<Double> values = new ArrayList<>();
      for (int i = 0; i < 7; i++) {
         values.add(cursor.nextValue());
      }
      // Starting at offset 5 with step 10, the values give 5 three times, then 15 twice, then 25
      // twice.
      assertEquals(List.of(5.0, 5.0, 5.0, 15.0, 15.0, 25.0, 25.0), values);
      assertEquals(25, cursor.innerEnd());
      // 27 is innerEnd 25 plus endOffset 2; with no items, outerEnd is just base.
      assertEquals(27, cursor.outerEnd());
      RepeatingCursor empty = new RepeatingCursor(new NodeGroup(), 10, true);
      empty.base = 4;
      assertEquals(4, empty.outerEnd());
   }

   @Test
   void spanRangeSizes() {
      LayoutSpace space = new LayoutSpace(1);
      SpanRange span = new SpanRange(space, 10, 4);
      span.setPosition(20);
      // With 10 and 4 at position 20, size is 10, flexibleSpan 6 and totalSize 20; moving to 12
      // gives 15.
      assertEquals(List.of(10.0, 6.0, 20.0), List.of(span.size(), span.flexibleSpan(), span.totalSize()));
      span.setPosition(12);
      assertEquals(15, span.totalSize());
      SpanRange plain = new SpanRange(space, 0, 4);
      plain.setPosition(3);
      // With a first argument of 0, size is 4 at position 3 and 7 at position 7.
      assertEquals(4, plain.size());
      plain.setPosition(7);
      assertEquals(7, plain.size());
      // A negative first argument is rejected.
      assertThrows(IllegalStateException.class, () -> new SpanRange(space, -1, 0));
   }
}
