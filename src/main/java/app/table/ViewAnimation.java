/*
 * Moves a ViewCanvas's zoom and center from their current values to target values over a duration
 * of 500. start must run before step because it captures the starting values. step blends start
 * and target linearly by fraction; for example, zoom 1 to 3 at fraction 0.5 gives 2.
 */
package app.table;

import app.anim.Animation;
import app.anim.AnimationTarget;
import java.awt.geom.Point2D;

class ViewAnimation implements Animation{
    
    ViewCanvas target;
    double startZoom;
    double targetZoom;
    Point2D startPoint;
    Point2D endPoint;
    
    
    public ViewAnimation(final ViewCanvas target, final double endZoom, final Point2D endCenter){
        this.targetZoom = endZoom;
        this.endPoint = endCenter;
        this.target = target;
    }
    
    public AnimationTarget getTarget(){
        return target;
    }
    
    public long getDuration(){
        return 500;
    }
    
    public void start(){
        startZoom = target.getZoom();
        startPoint = target.getCenter();
    }
    
    public void step(final double fraction){
        target.setZoom( startZoom * (1.0 - fraction) + targetZoom * fraction);
        target.setCenter(startPoint.getX() * (1.0 - fraction) + endPoint.getX() * fraction,
                  startPoint.getY() * (1.0 - fraction) + endPoint.getY() * fraction);
    }
    
    public void finish(){}
    
}
