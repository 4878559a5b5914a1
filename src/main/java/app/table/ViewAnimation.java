/*
 * Moves a ViewCanvas's zoom and center from their current values to target values over a duration
 * of 500. start must run before step because it captures the starting values. step blends start
 * and target linearly by fraction; for example, zoom 1 to 3 at fraction 0.5 gives 2. The fields
 * named angle hold zoom levels.
 */
package app.table;

import app.anim.Animation;
import app.anim.AnimationTarget;
import java.awt.geom.Point2D;

class ViewAnimation implements Animation{
    
    ViewCanvas target;
    double startAngle;
    double targetAngle;
    Point2D startPoint;
    Point2D endPoint;
    
    
    public ViewAnimation(final ViewCanvas target, final double endAngle, final Point2D endCenter){
        this.targetAngle = endAngle;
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
        startAngle = target.getZoom();
        startPoint = target.getCenter();
    }
    
    public void step(final double fraction){
        target.setZoom( startAngle * (1.0 - fraction) + targetAngle * fraction);
        target.setCenter(startPoint.getX() * (1.0 - fraction) + endPoint.getX() * fraction,
                  startPoint.getY() * (1.0 - fraction) + endPoint.getY() * fraction);
    }
    
    public void finish(){}
    
}
