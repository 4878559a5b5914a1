package app.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * A path through a list of points, with a straight segment between each point and the next.
 */
public class Polyline {
   private final List points;

   public Polyline(List points) {
      this.points = new ArrayList(points);
   }

   public int pointCount() {
      return this.points.size();
   }

   Point getPoint(int index) {
      return (Point)this.points.get(index);
   }

   /** The segment from point index to point index + 1. */
   public Segment getSegment(int index) {
      return new Segment(this.getPoint(index), this.getPoint(index + 1));
   }

   /** The summed length of the segments. */
   public double getLength() {
      double length = 0.0D;
      for (int i = 0; i + 1 < this.pointCount(); i++) {
         length += this.getSegment(i).getLength();
      }
      return length;
   }

   /** A cursor at the first point. */
   public PolylineIterator points() {
      return new PolylineIterator(this);
   }

   /** A cursor at the first segment. */
   public SegmentIterator segments() {
      return new SegmentIterator(this);
   }
}
