package app.table;

import java.util.Iterator;

/**
 * A highlight state as its layer reads it: the items of a view that the state paints.
 */
public interface StateView {
   /** The items of the kinds in the mask (1 nodes, 2 edges), in the view's paint order. */
   Iterator iterator(View view, int typeMask);
}
