package app.table;

import app.anim.Animation;
import app.anim.AnimationTarget;
import app.geom.Point;
import app.history.Column;
import app.history.Schema;
import app.layout.PathUtil;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.Timer;

/**
 * The view that runs view modes: it finds the items under a point, paints the graph at its zoom
 * about its centre, and zooms or moves there at once or animated.
 */
public class ViewCanvas extends View implements AnimationTarget {
   public ViewCanvas(GraphView graph) {
      super(graph);
   }

   /** Lets the mode work on this canvas, hands it the mouse events and makes it active. */
   public void addViewMode(ViewMode mode) {
      mode.view = this;
      this.addMouseListener(mode);
      this.addMouseMotionListener(mode);
      mode.setActive(true);
   }

   /** Centres the area and zooms so that it just fits. */
   public void zoomToArea(double x, double y, double width, double height) {
      this.zoom = Math.min(this.getWidth() / width, this.getHeight() / height);
      this.setCenter(x + width / 2, y + height / 2);
   }

   /** Moves to the zoom and centre, at once or animated by a {@link ViewAnimation}. */
   public void focusView(double zoom, Point2D center, boolean animated) {
      if (animated) {
         this.play(new ViewAnimation(this, zoom, center));
      } else {
         this.setZoom(zoom);
         this.setCenter(center.getX(), center.getY());
      }
   }

   /** Starts the animation, then steps it on each tick of a Swing timer until its duration is up. */
   private void play(Animation animation) {
      long begin = System.currentTimeMillis();
      animation.start();
      Timer timer = new Timer(20, null);
      timer.addActionListener(e -> {
         double fraction = Math.min(1, (System.currentTimeMillis() - begin) / (double)animation.getDuration());
         animation.step(fraction);
         animation.getTarget().updateView();
         if (fraction >= 1) {
            timer.stop();
            animation.finish();
         }
      });
      timer.start();
   }

   public void updateView() {
      this.repaint();
   }

   public Cursor getViewCursor() {
      return this.getCursor();
   }

   public void setViewCursor(Cursor cursor) {
      this.setCursor(cursor);
   }

   /**
    * The items at the world point, topmost first; the mask picks the kinds: 1 nodes, 2 edges, 0x10
    * labels, 0x20 bends, 0x40 ports. With firstOnly the search stops at the first item found.
    */
   public HitInfo hitTest(double x, double y, int mask, boolean firstOnly) {
      HitInfo hits = new HitInfo();
      double reach = 3 / this.zoom;
      for (Iterator items = this.graph.getTraversalOrder().iterateBackward(this.graph, 3); items.hasNext();) {
         Object item = items.next();
         List labels;
         boolean hit;
         if (item instanceof Schema) {
            Settings node = this.graph.getNodeSettings((Schema)item);
            for (Iterator ports = node.ports(); ports.hasNext();) {
               NodePort port = (NodePort)ports.next();
               if (take(hits, port, (mask & 0x40) != 0 && Point2D.distance(x, y, port.x, port.y) <= reach, firstOnly)) {
                  return hits;
               }
            }
            labels = node.labels;
            hit = (mask & 1) != 0 && node.getFrame().contains(x, y);
         } else {
            Curve curve = this.graph.getEdgeCurve((Column)item);
            for (CurveCursor bends = curve.cursor(); bends.hasNode(); bends.advance()) {
               Bend bend = bends.current();
               if (take(hits, bend, (mask & 0x20) != 0 && Point2D.distance(x, y, bend.x, bend.y) <= reach, firstOnly)) {
                  return hits;
               }
            }
            labels = curve.labels;
            hit = false;
            for (Iterator lines = this.linesOf((Column)item).iterator(); lines.hasNext() && (mask & 2) != 0;) {
               hit |= ((Line2D)lines.next()).ptSegDist(x, y) <= reach;
            }
         }
         for (Iterator each = labels.iterator(); each.hasNext();) {
            Label label = (Label)each.next();
            if (take(hits, label, (mask & 0x10) != 0 && new Rectangle2D.Double(label.x, label.y, label.width, label.height).contains(x, y), firstOnly)) {
               return hits;
            }
         }
         if (take(hits, item, hit, firstOnly)) {
            return hits;
         }
      }
      return hits;
   }

   /** Adds the item if hit; tells whether the search ends there. */
   private static boolean take(HitInfo hits, Object item, boolean hit, boolean firstOnly) {
      if (hit) {
         hits.items.add(item);
      }
      return hit && firstOnly;
   }

   /** The lines of an edge's route: from the source's centre over the bends to the target's centre. */
   private List linesOf(Column edge) {
      List points = PathUtil.pointsOf(this.graph.getEdgeCurve(edge));
      List lines = new ArrayList();
      for (int i = 1; i < points.size(); i++) {
         Point from = (Point)points.get(i - 1);
         Point to = (Point)points.get(i);
         lines.add(new Line2D.Double(from.x, from.y, to.x, to.y));
      }
      return lines;
   }

   /** Paints each edge as a line through its bends and each node as its box, edges first. */
   protected void paintComponent(Graphics g) {
      Graphics2D g2 = (Graphics2D)g.create();
      this.toGraphCoordinates(g2);
      g2.setColor(this.getForeground());
      for (Iterator items = this.graph.getTraversalOrder().iterateForward(this.graph, 3); items.hasNext();) {
         Object item = items.next();
         if (item instanceof Schema) {
            g2.draw(this.graph.getNodeSettings((Schema)item).getFrame());
         } else {
            for (Iterator lines = this.linesOf((Column)item).iterator(); lines.hasNext();) {
               g2.draw((Line2D)lines.next());
            }
         }
      }
      g2.dispose();
   }
}
