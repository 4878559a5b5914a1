package app.geom;

/**
 * A cursor over the segments of a polyline, from first to last.
 */
public class SegmentIterator {
   private final Polyline line;
   private int index;

   SegmentIterator(Polyline line) {
      this.line = line;
   }

   public boolean ok() {
      return this.index + 1 < this.line.pointCount();
   }

   public Segment current() {
      return this.line.getSegment(this.index);
   }

   public void next() {
      this.index++;
   }
}
