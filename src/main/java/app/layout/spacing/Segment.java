package app.layout.spacing;

import app.geom.Point;
import app.history.NodeList;

/**
 * A candidate piece of a polyline against a lower and an upper bound: its two end points (either
 * may be null), a copy of its inner points, and whether it is cut and cuts at a limit end.
 */
final class Segment {

  private final Point start, end;
  private final NodeList inner = new NodeList();
  private final boolean cuttingLimitEnd, cut;

  Segment(final Point start, final Point end, final NodeList inner,
      final boolean cuttingLimitEnd, final boolean cut) {
    this.start = start;
    this.end = end;
    if (inner != null) {
      this.inner.addAll(inner);
    }
    this.cuttingLimitEnd = cuttingLimitEnd;
    this.cut = cut;
  }

  static Point startOf(final Segment s) {
    return s.start;
  }

  static Point endOf(final Segment s) {
    return s.end;
  }

  static boolean isCut(final Segment s) {
    return s.cut;
  }

  static boolean isCuttingLimitEnd(final Segment s) {
    return s.cuttingLimitEnd;
  }

  static boolean isClosed(final Segment s) {
    return s.cut && s.cuttingLimitEnd;
  }

  /**
   * Where the polyline start, inner points, end meets x = target, with target kept within the
   * bounds. A polyline that does not reach it gives the y of its point nearest in x.
   */
  static double positionOf(final Segment s, final double lower, final double upper,
      final double target) {
    final double x = Math.max(lower, Math.min(upper, target));
    final NodeList points = new NodeList();
    if (s.start != null) {
      points.add(s.start);
    }
    points.addAll(s.inner);
    if (s.end != null) {
      points.add(s.end);
    }
    Point previous = null, nearest = null;
    for (final Object each : points) {
      final Point p = (Point) each;
      if ((previous != null) && (previous.x != p.x) && ((previous.x - x) * (p.x - x) <= 0)) {
        return previous.y + (x - previous.x) * (p.y - previous.y) / (p.x - previous.x);
      }
      if ((nearest == null) || (Math.abs(p.x - x) < Math.abs(nearest.x - x))) {
        nearest = p;
      }
      previous = p;
    }
    return nearest.y;
  }
}
