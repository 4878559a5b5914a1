package app.graph.ui;

import app.history.Accessor;
import app.history.Column;
import app.history.Navigable;
import app.history.Schema;
import app.options.Options;
import app.table.Graph;

import java.util.function.Predicate;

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

    /** Selects the graph's nodes that the test accepts and deselects the others. */
    static void selectNodes(Graph graph, Predicate<Schema> accepts) {
        for (Accessor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            graph.select(nodes.node(), accepts.test(nodes.node()));
        }
    }

    /** Selects the graph's edges that the test accepts and deselects the others. */
    static void selectEdges(Graph graph, Predicate<Column> accepts) {
        for (Navigable edges = graph.edges(); edges.ok(); edges.next()) {
            graph.select(edges.edge(), accepts.test(edges.edge()));
        }
    }

    /** Applies again, with the options as they are, to the graph it was last prepared on. */
    public void refresh() {
        if (graph != null) {
            apply(graph);
        }
    }
}
