package app.graph.ui;

import javax.swing.SwingUtilities;

/**
 * Keeps a graph operation in step with its graph: told of a change, it refreshes its controller
 * on the event thread, after the events already queued.
 */
public class GraphView {
    private final Controller controller;

    public GraphView(Controller controller) {
        this.controller = controller;
    }

    static Controller getController(GraphView view) {
        return view.controller;
    }

    public void graphChanged() {
        SwingUtilities.invokeLater(new RefreshRunnable(this));
    }
}
