/*
 * Checks two things. The first is the painter of a ContainerView, which draws the added segments
 * in the view's colour, shifted by its origin plus offset, and reports their bounds. The second is
 * the weight ordering of PositionedNode. The same painter is painted and queried before and after
 * segments are added and hidden, so it follows later changes to the view.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.List;
import org.junit.jupiter.api.Test;

class ContainerPainterTest {
   /**
    * Origin (10,20). With the offset (5,-3) set below, segments are drawn shifted by (15,17).
    */
   ContainerView v = new ContainerView(new b.geom.Point(10, 20), Color.RED);
   BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);

   PositionedNode node(double w, double x0, double y0, double x1, double y1) {
      return new PositionedNode(w, new LayoutNode(x0, y0), new LayoutNode(x1, y1));
   }

   boolean red(int x, int y) {
      return img.getRGB(x, y) == Color.RED.getRGB();
   }

   @Test
   void paintsTheSegmentsAtOriginAndOffset() {
      Painter p = v.createPainter();
      p.paint(img.createGraphics());
      assertFalse(red(15, 17));
      assertTrue(p.getBounds().isEmpty());
      v.setOffset(5, -3);
      v.addSegment(node(2, 0, 0, 20, 0).createSegment(false));
      v.addSegment(node(2, 0, 10, 0, 30).createSegment(true));
      p.paint(img.createGraphics());
      // Shifted, the horizontal segment runs along y 17 from x 15 to 35, and the vertical one runs
      // along x 15 from y 27 to 47. The points (25,25) and (25,19) lie off both.
      assertTrue(red(25, 17) && red(15, 37) && red(17, 36));
      assertFalse(red(25, 25) || red(25, 19));
      assertEquals(new Rectangle(12, 16, 24, 32), p.getBounds());
      // Every red pixel must fall inside the reported bounds.
      for (int x = 0; x < 60; x++) {
         for (int y = 0; y < 60; y++) {
            assertTrue(!red(x, y) || p.getBounds().contains(x, y), x + "," + y);
         }
      }
      v.setShowSegments(false);
      assertTrue(p.getBounds().isEmpty());
   }

   @Test
   void ordersPositionedNodesByWeight() {
      PositionedNode a = node(3, 0, 0, 0, 0), b = node(1, 0, 0, 0, 0), c = node(2, 0, 0, 0, 0);
      List<PositionedNode> l = new ArrayList<>(List.of(a, b, c));
      Collections.sort(l);
      assertEquals(List.of(b, c, a), l);
      // Comparison looks at the weight alone: equal weights with different coordinates compare as
      // 0.
      assertEquals(0, c.compareTo(node(2, 1, 1, 1, 1)));
      assertThrows(ClassCastException.class, () -> a.compareTo("x"));
      Segment s = node(4, 0, 0, 10, 0).createSegment(true);
      assertTrue(s instanceof WeightedSegment);
      // With a zero origin, the bounds of the weight-4 segment reach past both ends and both sides
      // of its line.
      assertEquals(new Rectangle(-2, -3, 14, 6), s.createPainter(v, new b.geom.Point(0, 0)).getBounds());
   }
}
