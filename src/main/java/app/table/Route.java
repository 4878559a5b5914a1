package app.table;

import app.geom.Point;

/**
 * A straight route without bends from a source point to a target point.
 */
class Route implements app.layout.Route {
   final Point source;
   final Point target;

   Route(Point source, Point target) {
      this.source = source;
      this.target = target;
   }

   public Point getSourcePoint() {
      return this.source;
   }

   public Point getTargetPoint() {
      return this.target;
   }

   public int count() {
      return 0;
   }

   public Point getPoint(int index) {
      throw new IndexOutOfBoundsException(index);
   }
}
