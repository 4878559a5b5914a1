package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A Swing action labelled with its command name. When fired, it asks the handler for the event's
 * target and executes on it with the fixed code 3.
 */
class CommandAction extends AbstractAction {
    private final CommandHandler handler;

    CommandAction(CommandHandler handler, String command) {
        super(command);
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent event) {
        this.handler.execute((byte)3,
                              this.handler.commandTarget(event));
    }
}
