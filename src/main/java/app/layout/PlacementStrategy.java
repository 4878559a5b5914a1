package app.layout;

/**
 * A way to place a box along an edge's route.
 */
public interface PlacementStrategy {
}
