package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.List;
import org.junit.jupiter.api.Test;

class SnapGuideTest {
   CanvasEditor ed = new CanvasEditor(new Point(100, 100));
   Point p = new Point(0, 0);

   String drag(double x, double y, int flags) {
      return ed.drag(p, new Point(x, y), (byte)flags).toString();
   }

   Rectangle guide(int i) {
      return ((Drawable)ed.guides.get(i)).getBounds();
   }

   @Test
   void snapsToTheAnchorsRowAndDrawsTheGuides() {
      assertEquals("(200.0, 100.0)", drag(200, 130, 0));
      assertEquals(1, ed.guides.size());
      assertTrue(ed.guides.get(0) instanceof SnapLinePainter);
      assertEquals(new Rectangle(30, 80, 240, 40), guide(0));
      assertEquals("(100.0, 150.0)", drag(100, 150, 0));
      assertTrue(ed.guides.get(0) instanceof GuideLineDrawable);
      assertEquals(new Rectangle(90, 30, 20, 190), guide(0));
      assertEquals("(200.0, 130.0)", drag(200, 130, 2));
      assertEquals(List.of(), ed.guides);
   }

   @Test
   void constraintKeepsTheFlags() {
      SnapConstraint s = new SnapConstraint(ed, 1, SnapMode.ROW);
      Point2D.Double t = new Point2D.Double(5, 7);
      assertEquals(3, s.adjustAnchor(p, t, (byte)3));
      assertFalse(s.active);
      assertEquals(100, t.y);
      assertEquals(2, s.adjustAnchor(p, t, (byte)0));
      assertTrue(s.acceptsTarget(p, new Point(5, 100), (byte)2));
      assertFalse(s.acceptsTarget(p, new Point(100, 100), (byte)2));
      assertFalse(s.acceptsTarget(p, new Point(5, 101), (byte)2));
   }
}
