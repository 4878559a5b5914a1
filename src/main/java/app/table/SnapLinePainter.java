package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import app.geom.Point;

/**
 * Draws a horizontal guide through the editor's anchor and marks the anchor itself.
 */
class SnapLinePainter implements Drawable {
    private final Point newMouseCoordinates;
    private final CanvasEditor editor;
    
    SnapLinePainter(CanvasEditor editor, Point point) {
        this.editor = editor;
        this.newMouseCoordinates = point;
    }
    
    public void paint(Graphics2D graphics2d) {
        double min = Math.min(this.editor.getAnchor().x, this.newMouseCoordinates.x);
        double max = Math.max(this.editor.getAnchor().x, this.newMouseCoordinates.x);
        // horizontal guide through the anchor, reaching 60 past both points
        graphics2d.draw(new Line2D.Double(min - 60.0, this.editor.getAnchor().y, max + 60.0, this.editor.getAnchor().y));
        MarkerPainter.paintMarker(graphics2d, this.editor.getAnchor().x, this.editor.getAnchor().y);
    }
    
    public Rectangle getBounds() {
        double min = Math.min(this.editor.getAnchor().x, this.newMouseCoordinates.x);
        double max = Math.max(this.editor.getAnchor().x, this.newMouseCoordinates.x);
        // The box reaches 10 past each end of the line and spans 20 above and 20 below. Anchor x
        // 100 and mouse x 200 give x 30, width 240.
        return new Rectangle((int) (min - 60.0 - 10.0), (int) (this.editor.getAnchor().y - 20.0), (int) (max - min + 140.0),
                40);
    }
}
