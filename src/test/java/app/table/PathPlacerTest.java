/*
 * Checks PathPlacer, which places boxes along an edge's path from the source border through its
 * bends to the target border, and checks the path cursors from PathUtil. Most tests use the path
 * (10,20), (10,60), (100,60), whose segments are 40 and 90 long.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.*;
import app.history.Schema;
import app.layout.Item;
import app.layout.PathUtil;
import java.awt.geom.*;
import org.junit.jupiter.api.Test;

class PathPlacerTest {
   GraphView v = new GraphView();
   Curve curve;

   // source box (0,0,20,20), target box at (tx,ty); bend at (bx,by) unless bx < 0
   Curve edge(double tx, double ty, double bx, double by) {
      Schema a = v.createSchema(), b = v.createSchema();
      v.getNodeSettings(a).setFrame(0, 0, 20, 20);
      v.getNodeSettings(b).setFrame(tx, ty, 20, 20);
      curve = v.getEdgeCurve(v.createColumn(a, b));
      if (bx >= 0) {
         Bend bend = curve.addBend();
         bend.x = bx;
         bend.y = by;
      }
      return curve;
   }

   /**
    * Places a 10 by 4 box at the given ratio and segment index.
    */
   Pose place(PathPlacer p, double ratio, int segment) {
      return p.place(new Input(10, 4), curve, curve.getSource(), curve.getTarget(), new SampleCursor(ratio, segment));
   }

   static void at(double x, double y, Pose pose) {
      assertEquals(x, pose.x, 1e-9);
      assertEquals(y, pose.y, 1e-9);
   }

   @Test
   void placesBoxesAlongThePath() {
      edge(100, 50, 10, 60); // path (10,20) (10,60) (100,60), length 130
      PathPlacer p = new PathPlacer();
      p.setNormalOffset(3);
      // Ratio 0.5 of the whole 130-long path is 65, which is 25 into the second segment. Ratio
      // 0.25 of segment 1 is 22.5 into it, so the next pose lies 2.5 further left.
      at(30, 65, place(p, 0.5, -1));
      at(27.5, 65, place(p, 0.25, 1));
      p.setRotation(Math.PI / 2);
      p.setOffset(1);
      p.setWeight(0);
      // With rotation, offset and zero weight, the pose moves to (31,53) and its up vector points
      // along x.
      Pose turned = place(p, 0.5, -1);
      at(31, 53, turned);
      assertEquals(1, turned.upX, 1e-9);
      // At ratio 0.1 the point is 13 along the path, on the downward first segment, and the
      // heading reads π.
      assertEquals(Math.PI, p.headingAt(curve, curve.getSource(), curve.getTarget(), new SampleCursor(0.1, -1)), 1e-9);
      Label label = curve.addLabel();
      label.parameter = new SampleCursor(0.9, -1);
      assertEquals(Math.PI / 2, p.lengthOf(label), 1e-9);
      // A node's label, which is not on a path, gives 0. A null label throws.
      assertEquals(0, p.lengthOf(v.getNodeSettings(v.createSchema()).addLabel()));
      assertThrows(NullPointerException.class, () -> p.lengthOf(null));
   }

   @Test
   void laysOutItemsAlongTheRoute() {
      edge(100, 50, 10, 60);
      PathPlacer p = new PathPlacer();
      var items = p.layoutItems(() -> new Pose(0, 0, 10, 4), curve, curve.getSource(), curve.getTarget());
      // The route yields 15 items. The last one sits at the path's end, at ratio 1 on segment 1.
      assertEquals(5 + 10, items.size());
      Item first = (Item)items.get(0), last = (Item)items.get(14);
      at(8, 15, first.pose);
      at(95, 62, last.pose);
      assertEquals(1.0, ((SampleCursor)last.parameter).getRatio());
      assertEquals(1, ((SampleCursor)last.parameter).getSegmentIndex());
   }

   @Test
   void pathOfOverlappingNodesIsEmptyAndFallsBackToTheStraightLine() {
      edge(10, 0, -1, 0);
      PathPlacer p = new PathPlacer();
      // The target box at (10,0) overlaps the source box and there is no bend, so the built path
      // has no points.
      assertEquals(0, PathUtil.buildPath(curve, curve.getSource(), curve.getTarget(), 0).pointCount());
      // place falls back to the straight line between the boxes, and layoutItems yields one item
      // at that same pose.
      at(10, 12, place(p, 0.5, -1));
      var items = p.layoutItems(() -> new Pose(0, 0, 10, 4), curve, curve.getSource(), curve.getTarget());
      assertEquals(1, items.size());
      at(10, 12, ((Item)items.get(0)).pose);
      edge(100, 50, 10, 60);
      // Ratio 1 with segment index 7, past the last segment, gives the same pose as the path's
      // end.
      at(95, 62, place(p, 1, 7));
      edge(100, 50, 10, 20); // the bend on the source's border: the first segment has no length
      at(5, 22, place(p, 0, -1));
   }

   @Test
   void routeCursorStepsBothWaysAndFillsAPath() {
      edge(100, 50, 10, 60);
      Polyline path = PathUtil.buildPath(curve, curve.getSource(), curve.getTarget(), 0);
      RouteCursor c = path.points();
      double[] d = new double[6];
      float[] f = new float[6];
      assertEquals(PathIterator.WIND_NON_ZERO, c.windingRule());
      // Two steps forward from the start reach the line to (100,60). Two steps back return to the
      // move to (10,20), read here as floats.
      assertEquals(PathIterator.SEG_LINETO, c.next().next().currentSegment(d));
      assertArrayEquals(new double[] {100, 60}, new double[] {d[0], d[1]});
      assertEquals(PathIterator.SEG_MOVETO, c.previous().previous().currentSegment(f));
      assertEquals(20f, f[1]);
      GeneralPath gp = new GeneralPath();
      for (PolylineIterator i = path.points(); i.ok(); i.next()) {
         i.appendTo(gp);
      }
      // Appending each point rebuilds the three-point path, which is bounded by (10,20) and
      // (100,60).
      assertEquals(new Rectangle2D.Double(10, 20, 90, 40), gp.getBounds2D());
      assertEquals(new Point2D.Double(100, 60), gp.getCurrentPoint());
   }
}
