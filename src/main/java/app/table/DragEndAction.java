package app.table;

import app.animation.Motion;

/**
 * A zero-delta motion that, once started, returns the target to its construction-time position and
 * ends its dragging state.
 */
final class DragEndAction extends NoOpAdapter implements Motion {
    private final DragContext context;
    private final double startX;
    private final double startY;
    private final DragTarget target;
    
    DragEndAction(DragContext dragcontext, DragTarget dragtarget) {
        this.context = dragcontext;
        this.startX = dragtarget.getX();
        this.startY = dragtarget.getY();
        this.target = dragtarget;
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
