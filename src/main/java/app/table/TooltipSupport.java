package app.table;

import app.geom.Point;

/**
 * Shows the tooltip of the item under the pointer once the pointer has rested for a delay: it puts
 * a {@link RestartTimerHandler} on its view, and when that handler's timer fires, asks a
 * {@link TooltipMouseHandler} for the tip at the resting point.
 */
class TooltipSupport {
   private final TooltipMouseHandler tips = new TooltipMouseHandler();
   private final int tooltipDelay;

   TooltipSupport(ViewCanvas view, int tooltipDelay) {
      this.tooltipDelay = tooltipDelay;
      this.tips.view = view;
      view.addViewMode(new RestartTimerHandler(this));
   }

   int getTooltipDelay() {
      return this.tooltipDelay;
   }

   /** Sets the view's tooltip to that of the item at the point. */
   void showTooltip(Point at) {
      this.tips.mouseMoved(at.x, at.y);
   }
}
