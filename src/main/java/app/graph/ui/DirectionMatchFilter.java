/*
 * Filter that accepts an edge exactly when one end of its curve carries an arrow and the other end
 * has none. Inputs that are not Columns are rejected.
 */
package app.graph.ui;

import app.history.Column;
import app.table.Arrow;
import app.table.Graph;
import app.table.Curve;

class DirectionMatchFilter extends BaseFilter {

    private final Graph graph;
    private final DirectionFilters owner;
    
    DirectionMatchFilter(DirectionFilters filters,  Graph g){
        super(filters, null);
        owner = filters;
        graph = g;
    }

    public boolean getBool(Object o) {
        {if(!(o instanceof Column))return false;}

        Curve curve = graph.getCurve((Column)o);

        boolean sourceNone = curve.getSourceArrow() == Arrow.NONE;
        boolean targetSet = curve.getTargetArrow() != Arrow.NONE;
        
        // Example: source NONE with target set gives true == true, so it is accepted; both NONE
        // gives true == false, so it is rejected.
        return sourceNone == targetSet;
    }
}
