package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action of a {@link RestartTimerHandler}'s timer: shows the tooltip at the point where the
 * pointer last moved.
 */
final class TooltipTimerAction implements ActionListener {
   private final RestartTimerHandler handler;

   TooltipTimerAction(RestartTimerHandler handler) {
      this.handler = handler;
   }

   public void actionPerformed(ActionEvent e) {
      RestartTimerHandler.getOwner(this.handler).showTooltip(RestartTimerHandler.getLastPoint(this.handler));
   }
}
