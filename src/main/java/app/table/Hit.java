package app.table;

import b.util.Filter;

/**
 * Accepts the items that a {@link ReachabilityFilter} does not tie to the selection of a view: the
 * complement of {@link ReachabilityCheck}.
 */
final class Hit implements Filter {
   private final ReachabilityFilter order;
   private final ViewGraph view;

   Hit(ReachabilityFilter order, ViewGraph view) {
      this.order = order;
      this.view = view;
   }

   public boolean accepts(Object item) {
      return !ReachabilityFilter.matchesFor(this.order, item, this.view);
   }
}
