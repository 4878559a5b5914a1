package app.table;

import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * A tool bar of named commands: each button runs its command through execute.
 */
abstract class Toolbar extends JToolBar {
   /** Adds a button for the command. */
   JButton addCommand(String command) {
      return this.add(new ToolbarAction(this, command));
   }

   /** The command that the event fires: its action command, the button's name. */
   Object toCommand(ActionEvent event) {
      return event.getActionCommand();
   }

   abstract void execute(byte code, Object command);
}
