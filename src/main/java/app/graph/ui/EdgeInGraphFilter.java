/*
 * Selection filter that answers each query with the graph's own edge-membership test.
 */
package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.Column;
import app.table.Graph;

// Accepts only edges that are contained in the graph.
class EdgeInGraphFilter extends ProviderAdapter {

    private final Graph graph;
    private final SelectionFilters owner;
    
    EdgeInGraphFilter(SelectionFilters filters, Graph g){
        owner = filters;
        graph = g;
    }
    
    public boolean getBool(Object o) {
        // The instanceof check also rejects null before containsEdge is called.
        return o instanceof Column && graph.containsEdge((Column)o);
    }
}
