package app.geom;

/**
 * A straight piece of a path, from a start point to an end point.
 */
public class Segment {
   private final Point start;
   private final Point end;

   public Segment(Point start, Point end) {
      this.start = start;
      this.end = end;
   }

   public Point getStart() {
      return this.start;
   }

   public Point getEnd() {
      return this.end;
   }

   public double getLength() {
      return Math.hypot(this.end.x - this.start.x, this.end.y - this.start.y);
   }
}
