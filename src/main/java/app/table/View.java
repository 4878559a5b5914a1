package app.table;

import app.history.Column;
import app.history.Navigable;
import app.history.Schema;
import app.table.history.TreeModel;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import javax.swing.JComponent;

/**
 * A component that shows a graph view: the part of the graph in sight is the component's size at
 * the view's zoom about its centre, in graph coordinates. It gives the visuals of the graph's items and its group
 * tree to the painters.
 */
public class View extends JComponent {
   final GraphView graph;
   final Point2D.Double center = new Point2D.Double();
   double zoom = 1;

   public View(GraphView graph) {
      this.graph = graph;
      graph.views.add(this);
   }

   public GraphView getGraph() {
      return this.graph;
   }

   /** The component that shows the graph: the view itself. */
   public Component getComponent() {
      return this;
   }

   /** The part of the graph in sight, as a new rectangle that the caller may change. */
   public Rectangle getVisibleBounds() {
      return new Rectangle((int)Math.floor(this.center.x - this.getWidth() / 2.0 / this.zoom),
            (int)Math.floor(this.center.y - this.getHeight() / 2.0 / this.zoom),
            (int)Math.ceil(this.getWidth() / this.zoom), (int)Math.ceil(this.getHeight() / this.zoom));
   }

   /** Turns the graphics so that it paints in graph coordinates: the centre in the middle, at the zoom. */
   protected void toGraphCoordinates(Graphics2D graphics) {
      graphics.translate(this.getWidth() / 2.0, this.getHeight() / 2.0);
      graphics.scale(this.zoom, this.zoom);
      graphics.translate(-this.center.x, -this.center.y);
   }

   /** The graph x of the component's x. */
   double toWorldX(double px) {
      return this.center.x + (px - this.getWidth() / 2.0) / this.zoom;
   }

   double toWorldY(double py) {
      return this.center.y + (py - this.getHeight() / 2.0) / this.zoom;
   }

   public double getZoom() {
      return this.zoom;
   }

   public void setZoom(double zoom) {
      this.zoom = zoom;
   }

   /** The point of the graph in the middle of the view, as a new point. */
   public Point2D getCenter() {
      return (Point2D)this.center.clone();
   }

   public void setCenter(double x, double y) {
      this.center.setLocation(x, y);
   }

   public Curve curveOf(Column edge) {
      return this.graph.curveOf(edge);
   }

   public DragTarget targetOf(Schema node) {
      return this.graph.getNodeSettings(node);
   }

   /** The graph's group hierarchy, or null when it has none. */
   public TreeModel getTreeModel() {
      return this.graph.getHierarchy();
   }

   public Navigable columnCursor() {
      return this.graph.edges();
   }
}
