package app.table;

import app.geom.Point;
import app.history.Column;
import app.history.Schema;
import app.layout.PathUtil;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The visual of an edge in a view: its bends and labels, and whether it is selected.
 */
public class Curve implements app.layout.Route {
   final Column column;
   final Collector bends = new Collector();
   final List labels = new ArrayList();
   boolean selected;
   Color lineColor = Color.BLACK;
   Arrow sourceArrow = Arrow.NONE;
   Arrow targetArrow = Arrow.NONE;
   LineType lineType = LineType.SOLID;

   Curve(Column column) {
      this.column = column;
   }

   /** The number of bends. */
   public int count() {
      return this.bends.size();
   }

   public CurveCursor cursor() {
      return this.bends.cursor();
   }

   public Bend addBend() {
      Bend bend = new Bend(this);
      this.bends.add(bend);
      return bend;
   }

   public int labelCount() {
      return this.labels.size();
   }

   public Label getLabel(int index) {
      return (Label)this.labels.get(index);
   }

   public Label addLabel() {
      Label label = new Label(this.column);
      this.labels.add(label);
      return label;
   }

   public Column getColumn() {
      return this.column;
   }

   /** The open polyline of the route: the source centre, the bends, the target centre. */
   Path2D line() {
      Path2D path = new Path2D.Double();
      for (Object point : PathUtil.pointsOf(this)) {
         Point p = (Point)point;
         if (path.getCurrentPoint() == null) {
            path.moveTo(p.x, p.y);
         } else {
            path.lineTo(p.x, p.y);
         }
      }
      return path;
   }

   /** Whether a segment of the route meets the rectangle. */
   public boolean intersects(Rectangle2D clip) {
      List points = PathUtil.pointsOf(this);
      for (int i = 1; i < points.size(); i++) {
         Point from = (Point)points.get(i - 1);
         Point to = (Point)points.get(i);
         if (clip.intersectsLine(from.x, from.y, to.x, to.y)) {
            return true;
         }
      }
      return false;
   }

   /** Hands its route to the renderer. */
   public void renderTo(Renderer renderer) {
      renderer.add(this.line());
   }

   public void paint(Graphics2D graphics) {
      graphics.draw(this.line());
   }

   /** Draws the outline of the route, 3 wide. */
   public void drawOutline(Graphics2D graphics) {
      graphics.draw(new BasicStroke(3).createStrokedShape(this.line()));
   }

   /** The visual of the edge's source node. */
   public Settings getSource() {
      return this.visualOf(this.column.source());
   }

   public Settings getTarget() {
      return this.visualOf(this.column.target());
   }

   private Settings visualOf(Schema node) {
      return ((GraphView)this.column.getOwner()).getNodeSettings(node);
   }

   /** The centre of the source node's box. */
   public Point getSourcePoint() {
      return centreOf(this.getSource());
   }

   public Point getTargetPoint() {
      return centreOf(this.getTarget());
   }

   private static Point centreOf(DragTarget box) {
      return new Point(box.x + box.width / 2, box.y + box.height / 2);
   }

   /** The point of the bend at the index. */
   public Point getPoint(int index) {
      Bend bend = (Bend)this.bends.get(index);
      return new Point(bend.x, bend.y);
   }

   public Color getLineColor() {
      return this.lineColor;
   }

   public void setLineColor(Color color) {
      this.lineColor = color;
   }

   public Arrow getSourceArrow() {
      return this.sourceArrow;
   }

   public void setSourceArrow(Arrow arrow) {
      this.sourceArrow = arrow;
   }

   public Arrow getTargetArrow() {
      return this.targetArrow;
   }

   public void setTargetArrow(Arrow arrow) {
      this.targetArrow = arrow;
   }

   public LineType getLineType() {
      return this.lineType;
   }

   public void setLineType(LineType type) {
      this.lineType = type;
   }
}
