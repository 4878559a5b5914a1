package app.table;

/**
 * The token that {@link RoutingGraph} hands to make the one {@link RouteRegistry}.
 */
final class AccessMarker {
}
