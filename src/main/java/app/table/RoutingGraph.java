package app.table;

/**
 * A graph whose edges are routed with the parts of a {@link RouteConfig}. The class keeps the one
 * {@link RouteRegistry} and the part classes, loaded by name once.
 */
public class RoutingGraph extends GraphView {
   private static final RouteRegistry registry = new RouteRegistry(new AccessMarker());

   static Class a5Class;
   static Class iOClass;
   static Class iUClass;
   static Class g_Class;
   static Class eLClass;
   static Class cXClass;
   static Class iRClass;
   static Class aEClass;
   static Class jqClass;
   static Class fLClass;
   static Class iWClass;
   static Class foClass;
   static Class iVClass;
   static Class dCClass;
   static Class g1Class;
   static Class aZClass;

   private RouteConfig config = registry.getDefault();
   /** Whether the routes must be computed again. */
   boolean invalid;

   /** The registry of named routing configurations. */
   public static RouteRegistry getRegistry() {
      return registry;
   }

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new IllegalArgumentException(e.getMessage());
      }
   }

   static RouteConfig configOf(RoutingGraph graph) {
      return graph.config;
   }

   static void setConfig(RoutingGraph graph, RouteConfig config) {
      graph.config = config;
   }

   /** Marks the routes to be computed again. */
   public void invalidate() {
      this.invalid = true;
   }
}
