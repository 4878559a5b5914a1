package app.graph.ui;

import app.history.ColumnMap;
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
        selectNodes(graph, selected::getBool);
        selectEdges(graph, edge -> inGraph.getBool(edge) && selected.getBool(edge));
    }
}
