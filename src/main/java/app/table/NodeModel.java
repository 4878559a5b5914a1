package app.table;

import app.geom.Point;

/**
 * The model element of a node; the points that it blends between two ends belong to it.
 */
class NodeModel implements ModelElement {
   PointTransform between(Point first, Point second) {
      return new PointTransform(this, first, second);
   }
}
