/*
 * Paints a vertical guide line through the editor's anchor, spanning from the anchor's y to the
 * mouse's y plus 60 beyond each end, and marks the anchor. getBounds recomputes the same span with
 * 10 of padding all round.
 */
package app.table;

import app.geom.Point;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class GuideLineDrawable implements Paintable{
        
    private final Point mousePoint;
    private final CanvasEditor editor;
    
    GuideLineDrawable(final CanvasEditor editor, final Point point){
        this.editor = editor;
        mousePoint = point;
    }
    
    public void paint(final Graphics2D g){
            //paint a vertical guide line through the anchor, reaching past the mouse position
            final double minY = Math.min(editor.getAnchor().y, mousePoint.y);
            final double maxY = Math.max(editor.getAnchor().y, mousePoint.y);
            
            g.draw(new Line2D.Double(editor.getAnchor().x, minY - 60, 
                                                              editor.getAnchor().x, maxY + 60));
            MarkPainter.paintMark(g, editor.getAnchor().x, editor.getAnchor().y);
    }
    
    public Rectangle getBounds(){
        final double minY = Math.min(editor.getAnchor().y, mousePoint.y);
        final double maxY = Math.max(editor.getAnchor().y, mousePoint.y);
        // The height of 140 is the two 60 extensions plus two paddings of 10. For example, anchor
        // y 100 and mouse y 150 give a top of 30 and a height of 190.
        return new Rectangle((int)(editor.getAnchor().x - 10), (int)(minY - 60 - 10), 20 , (int)(maxY - minY + 140));
    }
    
    
}
