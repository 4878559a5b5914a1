package app.table;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/**
 * Runs named commands on a target; the code tells where the command came from.
 */
interface CommandHandler {
   void execute(byte code, Object target);

   /** The target of the command that the event fires. */
   Object commandTarget(ActionEvent event);

   /** An action, labelled with the command's name, that runs it on the event's target. */
   default Action createAction(String command) {
      return new CommandAction(this, command);
   }
}
