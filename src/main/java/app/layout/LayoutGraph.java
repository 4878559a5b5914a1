package app.layout;

import app.geom.Point;
import app.history.Column;
import app.history.Context;
import app.history.Schema;

import java.util.HashMap;

/**
 * A graph with a point per node and two end points per edge. A node's position is the y of its
 * point, and the target coordinate it was placed at is the x.
 */
public class LayoutGraph extends Context {
   private static final Point ORIGIN = new Point(0, 0);
   private final HashMap points = new HashMap();
   private final HashMap ends = new HashMap();

   public int nodeCount() {
      return this.schemaCount();
   }

   public int edgeCount() {
      return this.columnCount();
   }

   /** The node's point, (0, 0) until it is placed. */
   public Point pointOf(Schema node) {
      Point point = (Point)this.points.get(node);
      return point != null ? point : ORIGIN;
   }

   public double positionOf(Schema node) {
      return this.pointOf(node).y;
   }

   /** Places the node at (target, position). */
   public void setPosition(Schema node, double position, double target) {
      this.points.put(node, new Point(target, position));
   }

   /** Sets where the edge leaves its source and where it enters its target. */
   public void setEndPoints(Column edge, Point source, Point target) {
      this.ends.put(edge, new Point[]{source, target});
   }

   /** Where the edge leaves its source; the source's point until set. */
   public Point sourcePointOf(Column edge) {
      Point[] ends = (Point[])this.ends.get(edge);
      return ends != null ? ends[0] : this.pointOf(edge.source());
   }

   /** Where the edge enters its target; the target's point until set. */
   public Point targetPointOf(Column edge) {
      Point[] ends = (Point[])this.ends.get(edge);
      return ends != null ? ends[1] : this.pointOf(edge.target());
   }
}
