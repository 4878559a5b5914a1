/*
 * A selection-box mode that shows a zoom cursor while active and zooms the view to a dragged area.
 * zoomToSelection pads a small area and lets the view work out the resulting zoom and center. It
 * then puts the old view back and hands those values to restoreView, which focuses the view on
 * them, animated when area zoom is enabled.
 */
package app.table;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class AreaZoomMode extends SelectionBoxMode{
    
    /**
     * Holds the view's cursor from the last activation so that deactivation can put it back.
     */
    private Cursor oldCursor;
    private Cursor zoomCursor;
    
    private boolean isAreaZoomEnabled;
    
    private static final long KEY = Keys.create(2693473079520482131L, -4228350748154914542L, null).derive(63008115498780L);
    
    protected void selectionBoxAction(final Rectangle selectionBounds, final boolean startAction){
        zoomToSelection(new Rectangle2D.Double(selectionBounds.x, selectionBounds.y, selectionBounds.width, selectionBounds.height), isAreaZoomEnabled());
    }
    
    public AreaZoomMode(){
        super();
        
        // The default cursor is used until setZoomCursor replaces it.
        zoomCursor = Cursor.getDefaultCursor();
        
        isAreaZoomEnabled = false;
        
        final long key = KEY ^ 0x7cfcf217cb5aL;
        
        setModeName("NAVIGATION_AREAZOOM");
    }
    
    public void setActive(final boolean active){
        super.setActive(active);
            // Activating saves the current view cursor before switching to zoomCursor;
            // deactivating restores the saved cursor.
            if(active){
                oldCursor = view.getViewCursor();
                view.setViewCursor(zoomCursor);
                if(!Settings.alternateFlow)
                    return;
            }
            view.setViewCursor(oldCursor);
    }
    
    protected void zoomToSelection(final Rectangle2D.Double bounds, final boolean animated){

        final double oldZoom = view.getZoom();
        //zoom to bounds
        final double minWidth = 20d / oldZoom;
        if(bounds.width < minWidth){
            // Moves x back by half the growth so the area stays centered. For example, x 100 and
            // width 4 with a minimum of 10 give x 97 and width 10.
            bounds.x -= 0.5 * (minWidth - bounds.width);
            bounds.width = minWidth;
        }
        if(bounds.height < minWidth){
            bounds.y -= 0.5 * (minWidth - bounds.height);
            bounds.height = minWidth;
        }    
        
        // zoomToArea is used only to compute the new zoom and center. The old state is restored
        // right after, so restoreView starts from it whether or not it animates.
        final Point2D oldCenter = view.getCenter();
        view.zoomToArea(bounds.x, bounds.y, bounds.width, bounds.height);
        final double newZoom = view.getZoom();
        final Point2D newCenter = view.getCenter();
        //restore old view
        view.setZoom(oldZoom);
        view.setCenter(oldCenter.getX(), oldCenter.getY());
        restoreView(newZoom, newCenter);
    }
    
    /**
     * isAreaZoomEnabled decides whether the change to the new zoom level is animated.
     */
    protected void restoreView(final double zoom, final Point2D point){
        restoreViewWith(zoom, point, this.isAreaZoomEnabled());
    }
    
    protected void restoreViewWith(final double zoom, final Point2D point, final boolean animated){
        // updateView is called after focusView in every case.
        view.focusView(zoom, point, animated);
        view.updateView();
    }    
    
    public Cursor getZoomCursor(){
        return zoomCursor;
    }
    
    public void setZoomCursor(final Cursor cursor){
        zoomCursor = cursor;
    }
    
    public void setAreaZoomEnabled(final boolean enable){
        isAreaZoomEnabled = enable;
    }
    
    public boolean isAreaZoomEnabled(){
        return isAreaZoomEnabled;
    }

    
}
