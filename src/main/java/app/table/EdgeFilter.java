package app.table;

import app.history.Column;
import b.util.Filter;

/**
 * Accepts the bends and the edges that are selected in a view.
 */
final class EdgeFilter implements Filter {
   private final GraphView view;

   EdgeFilter(GraphView view) {
      this.view = view;
   }

   public boolean accepts(Object item) {
      return item instanceof Bend ? ((Bend)item).isSelected() : this.view.isEdgeSelected((Column)item);
   }
}
