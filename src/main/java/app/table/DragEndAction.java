/*
 * Motion that, on start, moves the drag target back to the position it had when this action was
 * built and clears its dragging state; both deltas stay zero and reset does nothing.
 */
package app.table;

import app.animation.Motion;

final class DragEndAction extends NoOpAdapter implements Motion {
    private final DragContext context;
    private final double startX;
    private final double startY;
    private final DragTarget target;
    
    DragEndAction(DragContext context, DragTarget target) {
        this.context = context;
        this.startX = target.getX();
        this.startY = target.getY();
        this.target = target;
    }
    
    @Override
    public double getDeltaX() {
        return 0.0;
    }
    
    @Override
    public double getDeltaY() {
        return 0.0;
    }
    
    @Override
    public void start() {
        this.target.setLocation(this.startX, this.startY);
        this.target.setDragging(false);
    }
}
