package app.table;

import app.history.Column;
import app.history.Schema;
import app.util.FilterIterator;
import java.util.Iterator;

/**
 * Hands on the items of a traversal whose kind the type mask holds: nodes for 1, edges for 2.
 */
final class MaskedIterator extends FilterIterator {
   MaskedIterator(ViewGraph view, Iterator items, int typeMask, boolean backward) {
      super(items, item -> (item instanceof Schema ? typeMask & 1 : (item instanceof Column ? typeMask & 2 : 0)) != 0);
   }
}
