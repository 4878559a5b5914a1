/*
 * Marks each node as in or out of the given graph, returning a NodeMark constant rather than text.
 */
package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.Schema;
import app.model.shape.NodeMark;
import app.table.Graph;

class NodeLabelMapper extends ProviderAdapter {
    
    private final Graph graph;
    private final GraphPanel owner;

    NodeLabelMapper(GraphPanel panel, Graph g){
        owner = panel;
        graph = g;
    }
    
    @Override public Object get(Object o) {
        
        // The argument must be a Schema; other types throw ClassCastException.
        if(graph.contains((Schema)o)){
            return NodeMark.IN_GRAPH;
        }
        else{
            return NodeMark.NOT_IN_GRAPH;
        }
        
    }

}
