package app.graph.ui;

import app.history.Accessor;
import app.history.ColumnMap;
import app.history.Navigable;
import app.table.Graph;

import java.util.Set;

/**
 * Selects the nodes, and the edges in the graph, whose descriptor's id is one of the selected
 * ids, and deselects the others; every item needs a descriptor in the map.
 */
public class SelectionFilters extends Controller {
    private final Set ids;
    private final ColumnMap descriptors;

    public SelectionFilters(Set ids, ColumnMap descriptors) {
        super("Select By Id");
        this.ids = ids;
        this.descriptors = descriptors;
    }

    public void apply(Graph graph) {
        SelectedIdFilter selected = new SelectedIdFilter(this, ids, descriptors);
        EdgeInGraphFilter inGraph = new EdgeInGraphFilter(this, graph);
        for (Accessor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            graph.select(nodes.node(), selected.getBool(nodes.node()));
        }
        for (Navigable edges = graph.edges(); edges.ok(); edges.next()) {
            graph.select(edges.edge(), inGraph.getBool(edges.edge()) && selected.getBool(edges.edge()));
        }
    }
}
