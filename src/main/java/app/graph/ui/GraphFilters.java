package app.graph.ui;

import app.history.Accessor;
import app.history.Navigable;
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
        for (Accessor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            graph.select(nodes.node(), all.getBool(nodes.node()));
        }
        for (Navigable edges = graph.edges(); edges.ok(); edges.next()) {
            graph.select(edges.edge(), ends.getBool(edges.edge()));
        }
    }
}
