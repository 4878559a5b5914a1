package app.graph.ui;

import app.history.Navigable;
import app.options.Options;
import app.table.Arrow;
import app.table.Graph;
import app.table.LineType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Selects the edges whose line colour, target arrow or line type (as USE_AS_CRITERIA picks) is
 * the one chosen in its options, and deselects the others.
 */
public class CriteriaFilters extends Controller {
    private final Options options = new Options("Select Edges By Criteria");

    public CriteriaFilters() {
        super("Select Edges By Criteria");
        options.set("USE_AS_CRITERIA", "LINE_COLOR");
        options.setChoices("USE_AS_CRITERIA", new Object[] {"LINE_COLOR", "TARGET_ARROW", "LINE_TYPE"});
        options.set("LINE_COLOR", null);
        options.set("TARGET_ARROW", null);
        options.setChoices("TARGET_ARROW", Arrow.values());
        options.set("LINE_TYPE", null);
        options.setChoices("LINE_TYPE", LineType.values());
    }

    /** Offers the line colours of the graph's edges. */
    public void prepare(Graph graph) {
        super.prepare(graph);
        Set colors = new LinkedHashSet();
        for (Navigable edges = graph.edges(); edges.ok(); edges.next()) {
            colors.add(graph.getCurve(edges.edge()).getLineColor());
        }
        options.setChoices("LINE_COLOR", colors.toArray());
    }

    public Options getConfirmation() {
        return options;
    }

    public void apply(Graph graph) {
        selectEdges(graph, new CriteriaFilter(this, graph, options)::getBool);
    }
}
