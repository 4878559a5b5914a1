package app.geom;

import app.table.RouteCursor;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * A cursor over the points of a polyline that steps both ways. As a path, the first point is a
 * move to it and each other point a line to it.
 */
public class PolylineIterator implements RouteCursor {
   private final Polyline line;
   private int index;

   PolylineIterator(Polyline line) {
      this.line = line;
   }

   /** Whether the cursor is on a point, not past either end. */
   public boolean ok() {
      return this.index >= 0 && this.index < this.line.pointCount();
   }

   public Point current() {
      return this.line.getPoint(this.index);
   }

   public RouteCursor next() {
      this.index++;
      return this;
   }

   public RouteCursor previous() {
      this.index--;
      return this;
   }

   public int windingRule() {
      return PathIterator.WIND_NON_ZERO;
   }

   public int currentSegment(double[] coords) {
      Point point = this.current();
      coords[0] = point.x;
      coords[1] = point.y;
      return this.index == 0 ? PathIterator.SEG_MOVETO : PathIterator.SEG_LINETO;
   }

   public int currentSegment(float[] coords) {
      Point point = this.current();
      coords[0] = (float)point.x;
      coords[1] = (float)point.y;
      return this.index == 0 ? PathIterator.SEG_MOVETO : PathIterator.SEG_LINETO;
   }

   /** Hands the current point to the path, as a move to it or a line to it. */
   public void appendTo(GeneralPath path) {
      Point point = this.current();
      if (this.index == 0) {
         path.moveTo(point.x, point.y);
      } else {
         path.lineTo(point.x, point.y);
      }
   }
}
