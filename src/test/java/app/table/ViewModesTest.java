package app.table;

import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.*;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.*;
import org.junit.jupiter.api.Test;

class ViewModesTest {
   GraphView g = new GraphView();
   ViewCanvas c = new ViewCanvas(g);

   ViewModesTest() {
      c.setSize(200, 200);
      c.setCenter(100, 100);
   }

   Schema node(double x, double y, String text) {
      Schema n = g.createSchema();
      Settings s = g.getNodeSettings(n);
      s.x = x;
      s.y = y;
      s.width = 40;
      s.height = 20;
      s.addLabel().text = text;
      return n;
   }

   static void mouse(Component on, int id, int x, int y) {
      on.dispatchEvent(new MouseEvent(on, id, 0, 0, x, y, 1, false, BUTTON1));
   }

   void drag(int x0, int y0, int x1, int y1) {
      mouse(c, MOUSE_PRESSED, x0, y0);
      mouse(c, MOUSE_RELEASED, x1, y1);
   }

   String tipAt(int x, int y) {
      mouse(c, MOUSE_MOVED, x, y);
      return c.getToolTipText();
   }

   @Test
   void tooltipOfItemUnderPointer() {
      Schema a = node(0, 0, "A"), b = node(100, 0, "");
      Bend bend = g.getEdgeCurve(g.createColumn(a, b)).addBend();
      bend.x = 70;
      bend.y = 60;
      bend.text = "bend";
      Label l = g.getNodeSettings(a).addLabel();
      l.text = "L";
      l.y = 25;
      l.width = 40;
      l.height = 10;
      NodePort p = g.getNodeSettings(b).addPort();
      p.x = 100;
      p.y = 10;
      Label pl = new Label(b);
      pl.text = "P";
      p.labels.add(pl);
      TooltipMouseHandler t = new TooltipMouseHandler();
      c.addViewMode(t);
      assertEquals("A", tipAt(10, 10));
      assertNull(tipAt(120, 10));
      assertNull(tipAt(70, 60));
      assertNull(tipAt(10, 30));
      assertNull(tipAt(100, 10));
      t.setBendTipEnabled(true);
      t.setLabelTipEnabled(true);
      t.setGroupTipEnabled(true);
      assertEquals("bend", tipAt(70, 60));
      assertEquals("L", tipAt(10, 30));
      assertEquals("P", tipAt(100, 10));
   }

   static void await(Thread w) throws InterruptedException {
      w.start();
      while (w.getState() != Thread.State.WAITING) {
         Thread.sleep(5);
      }
   }

   @Test
   void clickSelectorBlocksUntilClick() throws Exception {
      Schema a = node(0, 0, null);
      ClickSelector s = new ClickSelector();
      c.addViewMode(s);
      Schema[] got = new Schema[1];
      Thread w = new Thread(() -> got[0] = s.getClickedNode());
      await(w);
      drag(150, 150, 150, 150);
      drag(10, 10, 12, 10);
      Thread.sleep(50);
      assertTrue(w.isAlive());
      drag(10, 10, 11, 11);
      w.join(2000);
      assertSame(a, got[0]);
      w = new Thread(s::awaitClick);
      await(w);
      drag(150, 150, 150, 150);
      w.join(2000);
      assertFalse(w.isAlive());
   }

   @Test
   void areaZoomZoomsToDraggedBox() {
      AreaZoomMode z = new AreaZoomMode();
      Cursor zc = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
      z.setZoomCursor(zc);
      c.addViewMode(z);
      assertSame(zc, c.getCursor());
      drag(20, 40, 120, 90);
      assertEquals(2, c.getZoom());
      assertEquals(new Point2D.Double(70, 65), c.getCenter());
      drag(100, 100, 104, 100);
      assertEquals(20, c.getZoom());
      assertEquals(new Point2D.Double(71, 65), c.getCenter());
      z.setActive(false);
      assertEquals(Cursor.getDefaultCursor(), c.getCursor());
   }

   @Test
   void tooltipFiresOnceAfterRest() throws Exception {
      node(0, 0, "A");
      AtomicInteger fired = new AtomicInteger();
      new TooltipSupport(c, 600) {
         void showTooltip(app.geom.Point at) {
            fired.incrementAndGet();
            super.showTooltip(at);
         }
      };
      mouse(c, MOUSE_MOVED, 150, 150);
      Thread.sleep(150);
      mouse(c, MOUSE_MOVED, 10, 10);
      Thread.sleep(150);
      assertEquals(0, fired.get());
      Thread.sleep(900);
      assertEquals(1, fired.get());
      assertEquals("A", c.getToolTipText());
      Thread.sleep(700);
      assertEquals(1, fired.get());
   }

   @Test
   void mouseToolRoutesByKindAndForwards() {
      CanvasController cc = new CanvasController();
      JPanel a = new JPanel(), b = new JPanel();
      List<String> log = new ArrayList<>();
      class Tool extends MouseTool {
         Tool(JComponent on) {
            super(cc, on);
         }

         public Cursor getCursor() {
            return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
         }

         public void onMouseEventType(MouseEvent e, int id) {
            log.add((getComponent() == a ? "a" : "b") + id + "@" + e.getX());
            if (id == MOUSE_PRESSED && getComponent() == a) {
               forwardEvent(b, e, MOUSE_CLICKED, 5, 0);
            }
         }
      }
      cc.addTool(new Tool(a));
      cc.addTool(new Tool(b));
      mouse(a, MOUSE_PRESSED, 1, 1);
      mouse(a, MOUSE_MOVED, 2, 2);
      assertEquals(List.of("a501@1", "b500@6", "a503@2"), log);
      assertEquals(Cursor.HAND_CURSOR, a.getCursor().getType());
   }

   @Test
   void animatesZoomAndCentre() throws Exception {
      ViewAnimation an = new ViewAnimation(c, 3, new Point2D.Double(0, 0));
      an.start();
      an.step(0.5);
      assertEquals(2, c.getZoom());
      assertEquals(new Point2D.Double(50, 50), c.getCenter());
      c.focusView(4, new Point2D.Double(10, 20), true);
      for (int i = 0; i < 200 && c.getZoom() != 4; i++) {
         Thread.sleep(20);
         SwingUtilities.invokeAndWait(() -> {});
      }
      assertEquals(4, c.getZoom());
      assertEquals(new Point2D.Double(10, 20), c.getCenter());
   }
}
