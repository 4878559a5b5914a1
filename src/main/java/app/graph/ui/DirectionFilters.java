package app.graph.ui;

import app.table.Graph;

/**
 * Selects the edges with an arrow at exactly one end, and deselects the others.
 */
public class DirectionFilters extends Controller {
    public DirectionFilters() {
        super("Select Directed Edges");
    }

    public void apply(Graph graph) {
        DirectionMatchFilter filter = new DirectionMatchFilter(this, graph);
        selectEdges(graph, filter::getBool);
    }
}
