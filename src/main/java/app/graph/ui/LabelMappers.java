package app.graph.ui;

import app.history.Accessor;
import app.options.Options;
import app.table.Graph;
import app.table.Settings;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Labels each node MALE, FEMALE or FAMILY by its fill colour as chosen in its options: the text
 * of the node's first label, or no text for another colour.
 */
public class LabelMappers extends Controller {
    private final Options options = new Options("Label By Gender");

    public LabelMappers() {
        super("Label By Gender");
        options.set("MALE_COLOR", null);
        options.set("FEMALE_COLOR", null);
        options.set("FAMILY_COLOR", null);
    }

    /** Offers the fill colours of the graph's nodes. */
    public void prepare(Graph graph) {
        super.prepare(graph);
        Set colors = new LinkedHashSet();
        for (Accessor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            colors.add(graph.getNode(nodes.node()).getFillColor());
        }
        Object[] choices = colors.toArray();
        options.setChoices("MALE_COLOR", choices);
        options.setChoices("FEMALE_COLOR", choices);
        options.setChoices("FAMILY_COLOR", choices);
    }

    public Options getConfirmation() {
        return options;
    }

    public void apply(Graph graph) {
        GenderLabelMapper mapper = new GenderLabelMapper(this, graph, options);
        for (Accessor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Settings node = graph.getNode(nodes.node());
            String text = (String)mapper.get(nodes.node());
            if (node.labelCount() > 0) {
                node.getLabel(0).setText(text);
            } else if (text != null) {
                node.addLabel().setText(text);
            }
        }
    }
}
