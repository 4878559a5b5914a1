package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A port of a node, where edges may end.
 */
public class NodePort {
   private static final NodePortRegistry registry = new NodePortRegistry(new NodePortAccess());

   final Settings owner;
   boolean selected;
   /** The point in world coordinates, and the port's labels. */
   double x, y;
   final List labels = new ArrayList();
   /** The named configuration of the port, at first the registry's default. */
   PortConfig configuration = registry.getDefaultConfig();
   /** The edit view that drags its connector, and the connector's route. */
   EditView view;
   Route route;

   NodePort(Settings owner) {
      this.owner = owner;
   }

   public boolean isSelected() {
      return this.selected;
   }

   /** The registry of named port configurations. */
   public static NodePortRegistry getRegistry() {
      return registry;
   }

   EditView getView() {
      return this.view;
   }

   void setRoute(Route route) {
      this.route = route;
   }

   /** Its point, where its connector starts. */
   app.geom.Point getAnchor() {
      return new app.geom.Point(this.x, this.y);
   }
}
