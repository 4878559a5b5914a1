/*
 * Builds the painter of one weighted segment; the painter's line, mark point and stroke are fixed
 * when it is made, and the painter paints them and reports the box they cover.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * The segment of a {@link PositionedNode}: a line from its start to its end as wide as its weight,
 * in its own colour or else the container's, with a mark and a label at a ratio along it.
 */
class WeightedSegment extends Segment {
   private final PositionedNode node;
   private final double ratio;
   private final String label;
   private final boolean marked;
   private final double weight;
   private final Color color;

   WeightedSegment(PositionedNode node, double ratio, String label, boolean marked, double weight,
         Color color) {
      this.node = node;
      this.ratio = ratio;
      this.label = label;
      this.marked = marked;
      this.weight = weight;
      this.color = color;
   }

   /**
    * Reads the node's end points once, offset by the origin, so a painter made before the nodes
    * move keeps drawing the old line.
    */
   Painter createPainter(ContainerView view, b.geom.Point origin) {
      LayoutNode start = PositionedNode.getStart(this.node);
      LayoutNode end = PositionedNode.getEnd(this.node);
      Line2D line = new Line2D.Double(origin.x + start.x, origin.y + start.y, origin.x + end.x,
            origin.y + end.y);
      // The mark point lies at the ratio along the line: from (0,0) to (10,4) with ratio 0.25 it
      // is (2.5,1); 0 is the start, 1 the end.
      double markX = line.getX1() + this.ratio * (line.getX2() - line.getX1());
      double markY = line.getY1() + this.ratio * (line.getY2() - line.getY1());
      BasicStroke stroke = new BasicStroke((float)this.weight);
      return new Painter() {
         public void paint(Graphics2D graphics) {
            // A null colour leaves the graphics with the colour it already holds.
            if (color != null) {
               graphics.setColor(color);
            }
            graphics.setStroke(stroke);
            graphics.draw(line);
            if (marked) {
               MarkPainter.paintMark(graphics, markX, markY);
            }
            if (label != null) {
               graphics.drawString(label, (float)markX, (float)markY);
            }
         }

         public Rectangle getBounds() {
            // The stroked outline counts the weight and the stroke's square caps: (0,0) to (10,0)
            // at weight 4 covers about -2,-2,14,4.
            Rectangle bounds = stroke.createStrokedShape(line).getBounds();
            if (marked) {
               bounds.add(MarkPainter.markAt(markX, markY));
            }
            return bounds;
         }
      };
   }
}
