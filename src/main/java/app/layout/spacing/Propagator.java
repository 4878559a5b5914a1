package app.layout.spacing;

import app.history.Column;
import app.history.Schema;
import app.layout.LayoutGraph;

import java.util.HashSet;

/**
 * Hands a port's position on along its edges: the node at the other end of each edge, from the
 * given one on, that is not yet visited takes the position at its own x and goes into the visited
 * set.
 */
final class Propagator {

  private Propagator() {
  }

  static void propagate(final LayoutGraph g, final HashSet visited, final Schema port,
      final Column edge, final double position) {
    for (Column e = edge; e != null; e = e.nextInEdge()) {
      final Schema other = e.opposite(port);
      if (visited.add(other)) {
        g.setPosition(other, position, g.pointOf(other).x);
      }
    }
  }
}
