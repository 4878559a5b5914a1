/*
 * Builds a new list of the view's items on each call, edges before nodes, each group in the order
 * the view's cursors give. The forward iterator walks the list as built, and the backward one
 * reverses that same list in place first.
 */
package app.table;

import app.history.Accessor;
import app.history.Navigable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A view's own traversal order: forward the edges, then the nodes, each as created; backward the
 * reverse.
 */
final class PaintOrder implements TraversalOrder {
   public Iterator iterateForward(ViewGraph view, int typeMask) {
      return items(view, typeMask).iterator();
   }

   public Iterator iterateBackward(ViewGraph view, int typeMask) {
      List items = items(view, typeMask);
      Collections.reverse(items);
      return items.iterator();
   }

   private static List items(ViewGraph view, int typeMask) {
      List items = new ArrayList();
      // Bit 2 picks edges and bit 1 nodes: mask 3 gives every edge then every node, and mask 0 an
      // empty list.
      if ((typeMask & 2) != 0) {
         for (Navigable edges = view.edges(); edges.hasNode(); edges.next()) {
            items.add(edges.edge());
         }
      }
      if ((typeMask & 1) != 0) {
         for (Accessor nodes = view.nodes(); nodes.hasNode(); nodes.next()) {
            items.add(nodes.node());
         }
      }
      return items;
   }
}
