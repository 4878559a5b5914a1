package app.table;

/**
 * The part of a routing configuration that installs itself on a graph when the configuration is
 * attached to it; the registry keeps it under the class b.h.dC.
 */
public interface dC {
   void install(RoutingGraph graph);
}
