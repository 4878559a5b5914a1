package app.table;

import java.util.Iterator;

/**
 * An order over the items of a view: forward is the order of painting, backward that of hit
 * testing. The type mask picks the kinds: 1 for nodes, 2 for edges.
 */
public interface TraversalOrder {
   Iterator iterateForward(ViewGraph view, int typeMask);

   Iterator iterateBackward(ViewGraph view, int typeMask);
}
