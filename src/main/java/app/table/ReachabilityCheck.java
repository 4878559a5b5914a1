package app.table;

import b.util.Filter;

/**
 * Accepts the items that a {@link ReachabilityFilter} ties to the selection of a view.
 */
final class ReachabilityCheck implements Filter {
   private final ReachabilityFilter order;
   private final ViewGraph view;

   ReachabilityCheck(ReachabilityFilter order, ViewGraph view) {
      this.order = order;
      this.view = view;
   }

   public boolean accepts(Object item) {
      return ReachabilityFilter.matchesFor(this.order, item, this.view);
   }
}
