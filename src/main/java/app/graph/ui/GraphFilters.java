package app.graph.ui;

import app.table.Graph;

/**
 * Selects everything: every node, and every edge with an end in the graph.
 */
public class GraphFilters extends Controller {
    public GraphFilters() {
        super("Select All");
    }

    public void apply(Graph graph) {
        AlwaysTrueFilter all = new AlwaysTrueFilter(this);
        EndpointInGraphFilter ends = new EndpointInGraphFilter(this, graph);
        selectNodes(graph, all::getBool);
        selectEdges(graph, ends::getBool);
    }
}
