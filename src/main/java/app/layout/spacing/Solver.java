package app.layout.spacing;

import app.history.Schema;
import app.layout.LayoutGraph;

/**
 * Computes costs over the lines of a layout graph: solve first, then read edgeCost.
 */
interface Solver {

  double edgeCost(LayoutGraph g, Options pp, Attributes na, Schema m, Schema n);

  void setBound(double bound);

  void solve(LayoutGraph g, LineList l, Attributes na);
}
