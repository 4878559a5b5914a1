package app.layout;

import app.geom.Point;
import app.geom.Polyline;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the visible path of an edge.
 */
public final class PathUtil {
   private PathUtil() {
   }

   /**
    * The route's points from the source point over the bends to the target point, cut where the
    * route leaves the source's box and where it enters the target's, each box grown by margin on
    * every side. The path is empty when the route never gets out of the boxes.
    */
   public static Polyline buildPath(Route route, Node source, Node target, double margin) {
      List points = pointsOf(route);
      clip(points, source.getFrame(), margin);
      Collections.reverse(points);
      clip(points, target.getFrame(), margin);
      Collections.reverse(points);
      return new Polyline(points);
   }

   /** The route's points: the source point, the bend points, the target point. */
   public static List pointsOf(Route route) {
      List points = new ArrayList();
      points.add(route.getSourcePoint());
      for (int i = 0; i < route.count(); i++) {
         points.add(route.getPoint(i));
      }
      points.add(route.getTargetPoint());
      return points;
   }

   /** Drops the leading points inside the box and starts the list where it leaves the box. */
   private static void clip(List points, Rectangle2D frame, double margin) {
      Rectangle2D box = new Rectangle2D.Double(frame.getX() - margin, frame.getY() - margin,
            frame.getWidth() + 2 * margin, frame.getHeight() + 2 * margin);
      while (!points.isEmpty() && inside((Point)points.get(0), box)) {
         Point from = (Point)points.remove(0);
         if (!points.isEmpty() && !inside((Point)points.get(0), box)) {
            points.add(0, exit(from, (Point)points.get(0), box));
         }
      }
   }

   private static boolean inside(Point p, Rectangle2D box) {
      return p.x > box.getMinX() && p.x < box.getMaxX() && p.y > box.getMinY() && p.y < box.getMaxY();
   }

   /** Where the line from a point inside the box to a point outside it crosses the border. */
   private static Point exit(Point from, Point to, Rectangle2D box) {
      double dx = to.x - from.x;
      double dy = to.y - from.y;
      double t = 1.0D;
      if (dx != 0.0D) {
         t = Math.min(t, ((dx > 0.0D ? box.getMaxX() : box.getMinX()) - from.x) / dx);
      }
      if (dy != 0.0D) {
         t = Math.min(t, ((dy > 0.0D ? box.getMaxY() : box.getMinY()) - from.y) / dy);
      }
      return new Point(from.x + t * dx, from.y + t * dy);
   }
}
