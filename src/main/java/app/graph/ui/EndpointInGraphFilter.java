package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.Column;
import app.table.Graph;

class EndpointInGraphFilter extends ProviderAdapter {

    private final Graph graph;
    private final GraphFilters owner;
    
    EndpointInGraphFilter(GraphFilters filters, Graph g){
        owner =  filters;
        graph = g;
    }
    /**
     * Accepts an edge if at least one endpoint is in the graph; a non-Column key throws
     * ClassCastException.
     */
    public boolean getBool(Object o) {
        // Return true if the graph contains the source or the target of the edge.
        return graph.contains(((Column)o).getSource()) ||
               graph.contains(((Column)o).getTarget());
    }
}
