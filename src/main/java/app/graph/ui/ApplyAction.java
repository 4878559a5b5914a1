/*
 * Swing action, labeled with the controller's name, that prepares the controller against the
 * source model's graph, asks for an optional confirmation, then applies the controller to that
 * same graph.
 */
package app.graph.ui;

import app.options.Options;
import app.table.Source;
import app.table.Graph;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ApplyAction extends AbstractAction {

    Controller controller;
    Source source;
    public ApplyAction(Source source, Controller controller) {
        super(controller.getName());
        this.controller = controller;
        this.source = source;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        controller.prepare(source.getModel().getGraph());
        Options confirm = controller.getConfirmation();
        // The dialog is parented to the component's root window only when that root is a JFrame;
        // otherwise null is passed to confirm.
        Component parent = SwingUtilities.getRoot(source.getModel().getComponent());
        JFrame frame = null;
        if(parent instanceof JFrame){
            frame = (JFrame)parent;
        }
        // A null confirmation means no prompt is required, so the apply runs at once.
        if(confirm == null || confirm.confirm(frame)){
            Graph graph = source.getModel().getGraph();
            controller.apply(graph);
        }
    }
}
