package app.graph.ui;

import app.options.Options;
import app.table.Graph;

/**
 * A named operation on a graph, as an {@link ApplyAction} runs it: prepared on the graph,
 * confirmed with its options when it has them, then applied.
 */
public abstract class Controller {
    private final String name;
    /** The graph it was last prepared on, or null. */
    Graph graph;

    protected Controller(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Takes the graph it is about to work on. */
    public void prepare(Graph graph) {
        this.graph = graph;
    }

    /** The options to confirm before applying, or null to apply at once. */
    public Options getConfirmation() {
        return null;
    }

    public abstract void apply(Graph graph);

    /** Applies again, with the options as they are, to the graph it was last prepared on. */
    public void refresh() {
        if (graph != null) {
            apply(graph);
        }
    }
}
