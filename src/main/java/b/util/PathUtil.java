package b.util;

import app.history.Accessor;
import app.table.GraphView;
import java.awt.geom.Rectangle2D;

/**
 * Measures items of a graph view.
 */
public final class PathUtil {
   private PathUtil() {
   }

   /**
    * The smallest box around the visuals of the nodes from the cursor's position on; empty (of
    * negative size) when there are none.
    */
   public static Rectangle2D getBounds(GraphView view, Accessor nodes) {
      Rectangle2D.Double bounds = new Rectangle2D.Double(0, 0, -1, -1);
      for (; nodes.ok(); nodes.next()) {
         view.getNodeSettings(nodes.node()).includeBounds(bounds);
      }
      return bounds;
   }
}
