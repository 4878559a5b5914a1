/*
 * Paints a wrapped Drawable turned about a stored center by the angle of a stored direction
 * vector, and reports bounds that cover the turned shape. paint, paintInner and getBounds all take
 * their angle from computeAngle, so drawing and bounds stay in step. The center starts at the
 * target's center, and getCenter and getDirection return the points typed as ReadablePoint.
 */
package app.table;

import app.geom.Geometry;
import app.util.PointFactory;
import app.util.ReadablePoint;
import app.util.WritablePoint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

final class RotatedView implements Drawable{
   
    private final Drawable target;
    
    private final boolean normalize;
    
    private WritablePoint center;
    private WritablePoint direction;
    
    /**
     * One rectangle is reused and returned by every getBounds call, so a caller that keeps it sees
     * it change on the next call.
     */
    private final Rectangle bounds;

    private final static double HALF_PI = 0.5 * Math.PI;
    
    RotatedView(final Drawable target, final boolean normalize){
        this.target = target;
        this.normalize = normalize;
        
        final Rectangle rect = target.getBounds();
        this.center = PointFactory.create(rect.getCenterX(), rect.getCenterY());
        this.direction = PointFactory.create();
        this.bounds = new Rectangle(rect);
    }
    
    /**
     * Centers the target's size, rounded up, on center and builds a rotation about that point. It
     * then hands the shared bounds rectangle to Geometry.transformBounds and returns it.
     */
    public Rectangle getBounds(){
        final Rectangle rect = target.getBounds();
        final double w = Math.ceil(rect.getWidth());
        final double h = Math.ceil(rect.getHeight());

        final double cX = center.getX();
        final double cY = center.getY();
        final AffineTransform at = new AffineTransform();
        at.translate(cX, cY);
        at.rotate(computeAngle());
        at.translate(-cX, -cY);
        Geometry.transformBounds(cX - w * 0.5, cY - h * 0.5, w,  h, at, bounds);
        
        return bounds;
    }
    
    public void paint(final Graphics2D g){
        paintRotated(g, false);
    }
    public void paintInner(final Graphics2D g){
        paintRotated(g, true);
    }
    
    private void paintRotated(final Graphics2D g, final boolean inner){
        final AffineTransform oldTransform = g.getTransform();
        
        final Rectangle rect = target.getBounds();
        g.translate(center.getX(), center.getY());
        g.rotate(computeAngle());
        // Together these steps move the target's own middle to the origin, rotate, and then move
        // to center. For example, a target at (10,20) sized 40x20 has its middle (30,30) land on
        // center.
        g.translate(-rect.x - rect.getWidth() * 0.5, -rect.y - rect.getHeight() * 0.5);
        if(inner){
            target.paintInner(g);
            if(Settings.alternateFlow)
                target.paint(g);
        }else{
            target.paint(g);
        }
        
        // Puts back the caller's transform so that later painting on the same Graphics2D is not
        // rotated.
        g.setTransform(oldTransform);
    }
    
    ReadablePoint getCenter(){
        return center;
    }
    
    ReadablePoint getDirection(){
        return direction;
    }
    
    // angle of the direction; when normalizing it is folded into [-pi/2, pi/2]
    private double computeAngle(){
        double angle = Math.atan2(direction.getY(), direction.getX());

        if(!normalize)
            return angle;
        // Adding or removing pi keeps the same line but flips which way it faces. For example,
        // -3pi/4 becomes pi/4 and 3pi/4 becomes -pi/4.
        if(angle < -HALF_PI){
            angle += Math.PI;
            if(!Settings.alternateFlow)
                return angle;
        }
        if(angle > HALF_PI){
            angle -= Math.PI;
        }
        
        return angle;
    }
   
}
