/*
 * A mouse mode that records the last pointer position and restarts a one-shot Swing timer on every
 * move. The timer's action therefore runs only after the pointer has rested for the owner's
 * tooltip delay. Static accessors expose the last point and the owner to package code.
 */
package app.table;

import app.geom.Point;
import javax.swing.Timer;

class RestartTimerHandler extends ViewMode {
        private final Timer tooltipTimer;
        private Point lastPoint;

        RestartTimerHandler(final TooltipSupport owner) {
            super();
            this.owner = owner;
            // The delay is read once here, so later changes to the owner's delay do not reach this
            // timer.
            this.tooltipTimer = new Timer(this.owner.getTooltipDelay(),
                                          new TooltipTimerAction(this));
            // Without this, the timer would keep firing at each delay interval while the pointer
            // stays still.
            this.tooltipTimer.setRepeats(false);
        }

        public void mouseMoved(final double mouseX,
                               final double mouseY) {
            super.mouseMoved(mouseX, mouseY);
            lastPoint = new Point(mouseX, mouseY);
            // restart cancels any pending firing and starts the delay over from this move.
            this.tooltipTimer.restart();
        }

        private final TooltipSupport owner;

        static Point getLastPoint(final RestartTimerHandler that) {
            return that.lastPoint;
        }

        static TooltipSupport getOwner(RestartTimerHandler handler) {
            return handler.owner;
        }

        static Point setLastPoint(final RestartTimerHandler that, Point point) {
            return that.lastPoint = point;
        }

       
    }
