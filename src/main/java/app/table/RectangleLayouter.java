/*
 * Contract for placing a node view within the given bounds.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public interface RectangleLayouter
{
    public void layout(NodeView theNodeRealizer, Rectangle2D theBounds);
}
