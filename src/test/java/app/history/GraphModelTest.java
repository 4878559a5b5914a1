/*
 * Tests the graph model's Context: the incidence and neighbour cursors of a Schema, cursor
 * wrap-around and stepping back, cursors over FieldSet and RowSet, and building through
 * ContextFactory. walk resets a cursor with toFirst and collects current() while hasNext holds.
 */
package app.history;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GraphModelTest {
   static List<Object> walk(Navigator cursor) {
      List<Object> seen = new ArrayList<>();
      for (cursor.toFirst(); cursor.hasNext(); cursor.next()) {
         seen.add(cursor.current());
      }
      return seen;
   }

   @Test
   void schemaWalksColumnsAndNeighbours() {
      Context context = new Context();
      Schema a = context.createSchema(), b = context.createSchema(), c = context.createSchema();
      Column ab = context.createColumn(a, b);
      Column ca = context.createColumn(c, a);
      Column ac = context.createColumn(a, c);

      // At a, the in-edge ca comes first, then the out-edges ab and ac in creation order.
      // neighbors follows that order, so c appears twice, once for each edge between a and c, and
      // degree counts all three edges.
      assertEquals(List.of(ca, ab, ac), walk(a.edges()));
      assertEquals(List.of(ca), walk(a.inEdges()));
      assertEquals(List.of(ab, ac), walk(a.outEdges()));
      assertEquals(List.of(c, b, c), walk(a.neighbors()));
      assertEquals(List.of(c), walk(a.predecessors()));
      assertEquals(List.of(b, c), walk(a.successors()));
      assertSame(b, ab.opposite(a));
      assertSame(a, ab.opposite(b));
      assertEquals(3, a.degree());
      assertEquals(List.of(ab), walk(b.edges()));
      // A node with no edges gives an empty walk.
      assertEquals(List.of(), walk(context.createSchema().edges()));
   }

   @Test
   void cursorsWrapOnAdvanceAndStepBack() {
      Context context = new Context();
      Schema a = context.createSchema(), b = context.createSchema();
      Column in = context.createColumn(b, a);
      Column out = context.createColumn(a, b);
      Navigable edges = a.edges();
      // a's edges run in, then out. Advancing from out wraps back to in. retreat and stepPrev both
      // step back, and stepPrev wraps from out to in.
      edges.advance();
      assertSame(out, edges.getColumn());
      edges.advance();
      assertSame(in, edges.edge());
      edges.retreat();
      assertSame(out, edges.getColumn());
      edges.stepPrev();
      assertSame(in, edges.getColumn());
      Accessor targets = a.successors();
      assertSame(b, targets.node());
      // With b as the only successor, advancing once more still leaves getHeadGraph at b.
      targets.advance();
      assertSame(b, targets.getHeadGraph());
   }

   @Test
   void columnAndSchemaListCursors() {
      Context context = new Context();
      Schema a = context.createSchema(), b = context.createSchema();
      Column ab = context.createColumn(a, b), ba = context.createColumn(b, a);
      FieldSet columns = new FieldSet();
      columns.add(ab);
      columns.add(ba);
      RowSet schemas = new RowSet();
      schemas.add(b);
      schemas.add(a);

      Navigable edges = columns.edgeCursor();
      // The FieldSet cursor follows insertion order and wraps from ba back to ab.
      assertSame(ab, edges.getColumn());
      edges.advance();
      assertSame(ba, edges.getColumn());
      edges.advance();
      assertSame(ab, edges.getColumn());
      edges.retreat();
      assertSame(ba, edges.getColumn());

      Accessor nodes = schemas.nodeCursor();
      // A RowSet keeps insertion order b, a, not creation order.
      assertEquals(List.of(b, a), walk(nodes));
      // After toEnd, getHeadGraph gives the last element a, while getIndex gives 2, the list's
      // size.
      nodes.toEnd();
      assertSame(a, nodes.getHeadGraph());
      assertEquals(2, nodes.getIndex());
   }

   @Test
   void copyFactoryBuildsContext() {
      ContextFactory factory = new ContextFactory();
      Context context = factory.newContext();
      // The null last arguments still add to the context, giving 2 schemas, 1 column and a wired
      // edge.
      Schema a = factory.schemaOf(context, null), b = factory.schemaOf(context, null);
      Column column = factory.columnOf(context, a, b, null);
      assertEquals(2, context.schemaCount());
      assertEquals(1, context.columnCount());
      assertSame(a, column.source());
      assertSame(b, column.target());
      assertEquals(List.of(column), walk(a.outEdges()));
   }
}
