package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import app.table.hierarchy.Hierarchy;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SelectableLayerTest {
   GraphView g = new GraphView();
   Schema a = n("a", 0, 0), b = n("b", 100, 0), c = n("c", 0, 100), d = n("d", 205, 0), e = n("e", 215, 0);
   Column ab = g.createColumn(a, b), bc = g.createColumn(b, c);
   View view = new View(g);
   StringBuilder log = new StringBuilder();
   SelectableLayer layer = new SelectableLayer() {
      protected void onLayerBegin(Graphics2D gr, int level, boolean s) { log.append("<" + level + " "); }
      protected void onLayerEnd(Graphics2D gr, int level, boolean s) { log.append(level + "> "); }
      protected void paintShape(Graphics2D gr, DragTarget t) { log.append(name(t) + " "); }
      protected void drawShapeOutline(Graphics2D gr, DragTarget t) { log.append("~" + name(t) + " "); }
      protected void paintFeature(Graphics2D gr, Curve f) {
         log.append(f.getColumn().source().getName() + f.getColumn().target().getName() + " ");
         found.add(findRenderer(f, gr));
      }
   };
   List<Renderer> found = new ArrayList<>();

   Schema n(String name, int x, int y) {
      Schema s = g.createSchema();
      s.setName(name);
      g.getNodeSettings(s).setFrame(x, y, 4, 4);
      return s;
   }

   String name(DragTarget t) {
      return ((Settings)t).node.getName();
   }

   Graphics2D gr(boolean clip) {
      Graphics2D gr = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
      if (clip) gr.setClip(0, 0, 200, 200);
      return gr;
   }

   String paint(boolean selected) {
      log.setLength(0);
      if (selected) layer.paintSelected(gr(true), view); else layer.paint(gr(true), view);
      return log.toString();
   }

   @Test
   void paintsByDepthRunsWithTheSelectedPassApart() {
      Hierarchy h = new Hierarchy();
      h.setParent(c, a);
      g.setHierarchy(h);
      g.select(b, true);
      layer.setAllEnabled(true);
      String all = "<1 ab 1> <2 bc 2> <1 a 1> <2 c 2> <1 d 1> ";
      assertEquals(all, paint(false));
      assertEquals("<1 ~b 1> ", paint(true));
      layer.setCustomKey(this);
      assertEquals(all, paint(false));
      layer.setAllEnabled(false);
      assertEquals("ab bc a c d ", paint(false));
      assertEquals("~b ", paint(true));
      layer.setCustomKey(null);
      assertEquals("ab bc a c d ", paint(false));
      g.setHierarchy(null);
      layer.setAllEnabled(true);
      assertEquals("<0 ab bc a c d 0> ", paint(false));
      view.setSize(220, 220);
      view.setCenter(100, 100);
      log.setLength(0);
      layer.paint(gr(false), view);
      assertEquals("<0 ab bc a c d e 0> ", log.toString());
      Bend bend = g.curveOf(g.createColumn(n("p", 198, 198), n("q", 298, 198))).addBend();
      bend.x = bend.y = 50;
      Graphics2D small = gr(false);
      small.setClip(0, 0, 100, 100);
      log.setLength(0);
      layer.paint(small, view);
      assertTrue(log.toString().contains("pq "), log.toString());
   }

   @Test
   void findsTheRendererOfTheCurvesOwner() {
      List<Object> got = new ArrayList<>();
      Renderer r = new Renderer() {
         public void reset() { got.clear(); }
         public void setClip(double x0, double y0, double x1, double y1) {
            got.add(new Rectangle((int)x0, (int)y0, (int)(x1 - x0), (int)(y1 - y0)));
         }
         public int count() { return 1; }
         public void add(Shape line) { got.add(line.getBounds()); }
      };
      layer.setActiveRenderer(r);
      Graphics2D gr = gr(true);
      layer.paint(gr, view);
      assertEquals(List.of(r, r), found);
      assertEquals(List.of(new Rectangle(-20, -20, 240, 240), new Rectangle(2, 2, 100, 0),
            new Rectangle(2, 2, 100, 100)), got);
      assertNull(gr.getRenderingHint(RenderHints.HINT_KEY));
      GraphView other = new GraphView();
      Curve foreign = other.curveOf(other.createColumn(other.createSchema(), other.createSchema()));
      gr.setRenderingHint(RenderHints.HINT_KEY, RenderHints.hintFor(view, r));
      assertSame(r, SelectableLayer.findRenderer(g.curveOf(ab), gr));
      assertNull(SelectableLayer.findRenderer(foreign, gr));
   }
}
