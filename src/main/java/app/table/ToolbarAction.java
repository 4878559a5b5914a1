package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * <code>Action</code> that forwards each event to {@link Toolbar#execute} of its owner.
 */
class ToolbarAction extends AbstractAction {

    private final Toolbar owner;

    ToolbarAction(Toolbar owner, String command) {
        super(command);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        // Every event is forwarded with the same code 2, whatever the command name.
        this.owner.execute((byte) 2, owner.toCommand(evt));
    }
}
