/*
 * Exercises editing support around a GraphView: copying the selection through a Clipboard and
 * GraphCopier, single-node transfer, the bounded UndoHistory, node and connector dragging with
 * point interpolation, command actions, Session timers, and SelectionBinder moving its listener
 * between contexts. Nodes come from the node helper, which gives each schema a name and a 10 by 10
 * frame.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.animation.Motion;
import app.geom.Edge;
import app.geom.Point;
import app.history.*;
import b.base.AbstractLookup;
import java.awt.datatransfer.*;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import org.junit.jupiter.api.Test;

class EditActionsTest {
   GraphView g = new GraphView();
   Action paste = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
      }
   };
   /**
    * The copy action stores the paste location on this paste action under PASTE_LOCATION.
    */
   Clipboard clip = new Clipboard(g, paste);

   Schema node(String name, double x, double y) {
      Schema n = g.createSchema();
      n.setName(name);
      g.getNodeSettings(n).setFrame(x, y, 10, 10);
      return n;
   }

   /**
    * Concatenates node names in iteration order. A null name appears as the text null.
    */
   static String names(Context c) {
      String s = "";
      for (Accessor n = c.nodes(); n.ok(); n.next()) {
         s += n.node().getName();
      }
      return s;
   }

   @Test
   void copySelection() {
      Schema a = node("a", 10, 20), b = node("b", 50, 5), c = node("c", 0, 0);
      g.createColumn(a, b);
      g.createColumn(b, a);
      g.createColumn(b, c);
      Action copy = clip.createCopyAction();
      assertFalse(copy.isEnabled());
      g.select(a, true);
      g.select(b, true);
      assertTrue(copy.isEnabled());
      copy.actionPerformed(null);
      Context k = clip.getContents();
      // Only columns between selected nodes come along: a to b and b to a, but not b to c.
      assertEquals("ab", names(k));
      assertEquals(2, k.columnCount());
      // The paste location is the top-left of the selected frames: the smallest x is a's 10 and
      // the smallest y is b's 5.
      assertEquals(new Point2D.Double(10, 5), paste.getValue("PASTE_LOCATION"));
      g.select(a, false);
      g.select(b, false);
      assertFalse(copy.isEnabled());
   }

   @Test
   void copyWithFactories() {
      Schema a = node("a", 0, 0), b = node("b", 0, 0);
      Column e = g.createColumn(a, b);
      // With no factory the copy is a plain Context whose nodes carry no names. schemaMap and
      // columnMap pair each original with its copy, and the copied column joins the copies of its
      // ends.
      GraphCopier plain = new GraphCopier(null);
      Context out = plain.copy(g, g.nodes());
      assertFalse(out instanceof GraphView);
      assertEquals("nullnull", names(out));
      Column ce = (Column)plain.columnMap.get(e);
      assertSame(plain.schemaMap.get(a), ce.source());
      assertSame(plain.schemaMap.get(b), ce.target());
      // A factory whose newContext returns a GraphView makes the copy a GraphView, and this time
      // names are copied.
      GraphCopier chosen = new GraphCopier(new ForwardingFactory(clip, new DefaultCopyFactory() {
         public Context newContext() {
            return new GraphView();
         }
      }));
      out = chosen.copy(g, g.nodes());
      assertTrue(out instanceof GraphView);
      assertEquals("ab", names(out));
      assertEquals(1, chosen.columnMap.size());
   }

   @Test
   void transferNode() throws Exception {
      Transferable t = NodeTransfer.offer(node("a", 0, 0));
      DataFlavor f = NodeTransfer.getFlavor();
      // The transferable offers exactly one flavor, and its data holds the offered node itself.
      assertArrayEquals(new DataFlavor[] {f}, t.getTransferDataFlavors());
      assertTrue(t.isDataFlavorSupported(f));
      assertSame(g.nodes().node(), ((NodeData)t.getTransferData(f)).node);
      assertFalse(t.isDataFlavorSupported(DataFlavor.stringFlavor));
      assertThrows(UnsupportedFlavorException.class, () -> t.getTransferData(DataFlavor.stringFlavor));
   }

   static Undoable change(StringBuilder log, int i) {
      return new Undoable() {
         public void undoAction() {
            log.append("u" + i + " ");
         }

         public void redoAction() {
            log.append("r" + i + " ");
         }

         public void commit() {
            log.append("c" + i + " ");
         }
      };
   }

   @Test
   void undoRedo() {
      UndoHistory h = new UndoHistory();
      // The default capacity is 40, so adding 41 changes drops change 0. The log shows that change
      // 0 was not committed.
      assertEquals(40, h.getCapacity());
      StringBuilder log = new StringBuilder();
      for (int i = 0; i < 41; i++) {
         h.add(change(log, i));
      }
      h.undo();
      h.redo();
      // Undo and redo act on the newest change, 40.
      assertEquals("u40 r40 ", log.toString());
      int undone = 0;
      for (; h.canUndo(); undone++) {
         h.undo();
      }
      // Only the 40 kept changes can be undone. One more undo adds nothing, so the log still ends
      // with change 1.
      assertEquals(40, undone);
      h.undo();
      assertTrue(log.toString().endsWith("u1 "));
      assertTrue(h.canRedo());
   }

   @Test
   void drag() {
      Settings s = g.getNodeSettings(node("a", 10, 20));
      Motion end = new DragContext().startDrag(s);
      assertTrue(s.dragging);
      s.setLocation(70, 80);
      // Moving the node during the drag leaves the motion's deltas summing to zero. Starting the
      // motion puts the node back at (10,20) and ends dragging.
      assertEquals(0, end.getDeltaX() + end.getDeltaY());
      end.start();
      assertEquals(10, s.getX());
      assertEquals(20, s.getY());
      assertFalse(s.dragging);

      EditView v = new EditView(g);
      v.setSize(200, 100);
      NodePort p = s.addPort();
      p.x = 12;
      p.y = 22;
      ConnectorDragState d = v.dragConnector(p, 100, 50, (byte)0);
      d.dragTo(150, 70);
      // The route keeps the port position as its source. Its target is the drag displacement
      // (150-100, 70-50) = (50,20).
      assertEquals("(12.0, 22.0)", p.route.getSourcePoint().toString());
      assertEquals("(50.0, 20.0)", p.route.getTargetPoint().toString());
      v.setZoom(2);
      // At zoom 2 the same screen point maps to (25,10), half the displacement.
      assertEquals("(25.0, 10.0)", d.pointAt(150, 70).toString());

      PointInterpolator pi = new PointInterpolator(s, new Edge(0, 10, 100, 30), null, 300, null);
      pi.applyFraction(0.25);
      // A quarter along the edge from (0,10) to (100,30) is (0+25, 10+5) = (25,15).
      assertEquals(new Point2D.Double(25, 15), pi.point);
      NodeModel m = new NodeModel();
      PointTransform t = m.between(new Point(0, 2), new Point(4, 8));
      // The transform starts at the first point, so x+y is 0+2. Combining with 0.5 and 0.5 moves
      // it to the midpoint (2,5).
      assertEquals(0, t.x + t.y - 2);
      t.combine(0.5, 0.5);
      assertEquals(2, t.x);
      assertEquals(5, t.y);
      assertSame(m, t.getOwner());
   }

   @Test
   void commandsAndSession() throws Exception {
      List log = new ArrayList();
      CommandHandler h = new CommandHandler() {
         public void execute(byte code, Object target) {
            log.add(code + " " + target);
         }

         public Object commandTarget(ActionEvent event) {
            return event.getSource();
         }
      };
      Action a = h.createAction("Delete");
      assertEquals("Delete", a.getValue(Action.NAME));
      a.actionPerformed(new ActionEvent("node", 0, "x"));
      Toolbar bar = new Toolbar() {
         void execute(byte code, Object command) {
            log.add(code + " " + command);
         }
      };
      bar.addCommand("Zoom").doClick(0);
      // The handler's action runs code 3 on the event source. The toolbar button runs code 2 on
      // its command name.
      assertEquals(List.of("3 node", "2 Zoom"), log);

      Session s = new Session();
      Timer job = new Timer(1000, null);
      s.start(job);
      s.stop();
      // An empty invokeAndWait waits for the events already queued on the Swing event thread, so
      // the stop has taken effect before the checks.
      SwingUtilities.invokeAndWait(() -> {});
      assertFalse(job.isRunning());
      assertNull(Session.getJob(s));
      Session.setJob(s, job);
      new SessionStopper(s).run();
      // A job set directly with setJob is still there after the stopper runs.
      assertSame(job, Session.getJob(s));
   }

   @Test
   void bindingsAndListeners() {
      Schema n = node("a", 0, 0);
      g.select(n, true);
      EditView v = new EditView(g);
      Object key = SelectionBinder.BINDING_KEY;
      SelectionBinder b = new SelectionBinder(v);
      // Creating the binder installs its listener on the view's context under BINDING_KEY. It
      // reads true for the selected node.
      assertTrue(g.getProperty(key).getBool(n));
      Context other = new Context();
      // Switching context removes the listener from the old context and installs it on the new
      // one.
      v.setContext(other);
      assertNull(g.getProperty(key));
      assertSame(SelectionBinder.getListener(b), other.getProperty(key));
      AbstractLookup id = new LookupHost().identityLookup();
      g.setProperty(key, id);
      v.setContext(g);
      // A value already present under the key is kept when the view returns to g, and the listener
      // is removed from other.
      assertSame(id, g.getProperty(key));
      assertNull(other.getProperty(key));
      assertNull(id.get(null));
      assertSame(n, id.get(n));

      JPanel panel = new JPanel();
      ComponentHost host = new ComponentHost(panel);
      JLabel first = new JLabel(), second = new JLabel();
      panel.add(first);
      panel.add(second);
      panel.remove(first);
      // The host's children track the panel, so removing first leaves only second.
      assertEquals(List.of(second), host.children);
   }
}
