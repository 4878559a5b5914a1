/*
 * Edge filter that compares one visual property of an edge's curve with a value the user picked in
 * the options. The USE_AS_CRITERIA option decides which property is compared: line color, target
 * arrow or line type. Any other criteria value rejects every edge.
 */
package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.Column;
import app.options.Options;
import app.table.LineType;
import app.table.Arrow;
import app.table.Graph;
import app.table.Curve;
import app.table.Registry;

import java.awt.Color;

class CriteriaFilter extends ProviderAdapter {

    private final Graph graph;
    private final Options options;
    private final CriteriaFilters owner;
    private static final long criteriaKeyMask = Registry.link(6160466661141532946L, 6610576828689158307L, null).mask(140593886900961L);

    CriteriaFilter(CriteriaFilters filters, Graph g, Options o){
        owner = filters;
        graph = g;
        options = o;
    }

    /**
     * The argument is cast to Column, so other types throw ClassCastException. A null
     * USE_AS_CRITERIA option throws NullPointerException at the first equals call.
     */
    public boolean getBool(Object o) {
        long key = criteriaKeyMask ^ 0x3034871d3267L;
        Curve curve = graph.getCurve((Column)o);
        
        if( options.get("USE_AS_CRITERIA").equals("LINE_COLOR")){
            Color userLineColorSelection = (Color)(options.get("LINE_COLOR"));
            Color edgeLineColor = curve.getLineColor();
            // A null user selection never matches, even when the curve's own color is null too.
            return userLineColorSelection != null && userLineColorSelection.equals(edgeLineColor);
        }
        if(options.get("USE_AS_CRITERIA").equals("TARGET_ARROW")){
            Arrow userTargetArrowSelection = (Arrow) options.get("TARGET_ARROW");
            Arrow edgeTargetArrow = curve.getTargetArrow();
            return userTargetArrowSelection != null && userTargetArrowSelection.equals(edgeTargetArrow);
        }
        if(options.get("USE_AS_CRITERIA").equals("LINE_TYPE")){
            LineType userLineTypeSelection = (LineType)options.get("LINE_TYPE");
            LineType edgeLineTypeSelection = curve.getLineType();
            return userLineTypeSelection != null && userLineTypeSelection.equals(edgeLineTypeSelection);
        }
        return false;
    }
}
