package app.model.shape;

/**
 * Whether a node belongs to the graph that a panel shows.
 */
public enum NodeMark {
   IN_GRAPH,
   NOT_IN_GRAPH
}
