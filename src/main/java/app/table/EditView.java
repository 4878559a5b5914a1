package app.table;

import app.geom.Point;
import app.history.Context;

/**
 * A canvas where the graph is edited: connectors of ports are dragged here and routed by its
 * router. The context it edits, at first its graph, may be changed, and its listeners hear of
 * that as the "context" property.
 */
class EditView extends ViewCanvas {
   private final Router router = new Router();
   private Context context;

   EditView(GraphView graph) {
      super(graph);
      this.context = graph;
   }

   Router getRouter() {
      return this.router;
   }

   Context getContext() {
      return this.context;
   }

   void setContext(Context context) {
      Context old = this.context;
      this.context = context;
      this.firePropertyChange("context", old, context);
   }

   /** Starts dragging the connector of the port from the view point (x, y). */
   ConnectorDragState dragConnector(NodePort port, double x, double y, byte mode) {
      port.view = this;
      return new ConnectorDragState(port, this, new b.geom.Point(this.toWorldX(x), this.toWorldY(y)), mode);
   }

   /** Routes connectors straight from a port's anchor to a point. */
   static final class Router {
      Route route(Point anchor, b.geom.Point to) {
         return new Route(anchor, to);
      }

      /** Where the route puts the port's dragged end: its target point. */
      b.geom.Point locate(NodePort port, Route route) {
         return new b.geom.Point(route.target.x, route.target.y);
      }
   }
}
