package app.graph.ui;

import app.history.ColumnMap;
import app.model.Spec;
import app.model.SpecMapper;
import app.table.Graph;

import java.util.Iterator;

/**
 * Hides the edges flagged hidden: takes out of the graph the edge of each relation whose edge
 * the hidden-edges map flags.
 */
public class HiddenEdgeFilters extends Controller {
    private final SpecMapper specs;
    private final ColumnMap hidden;

    public HiddenEdgeFilters(SpecMapper specs, ColumnMap hidden) {
        super("Hide Hidden Edges");
        this.specs = specs;
        this.hidden = hidden;
    }

    public void apply(Graph graph) {
        HiddenEdgeFilter filter = new HiddenEdgeFilter(this, specs, hidden);
        for (Iterator each = specs.specs().iterator(); each.hasNext();) {
            Spec spec = (Spec)each.next();
            if (filter.getBool(spec)) {
                graph.removeEdge(specs.columnOf(spec));
            }
        }
    }
}
