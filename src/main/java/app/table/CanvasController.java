package app.table;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import javax.swing.event.MouseInputAdapter;

/**
 * Holds a {@link MouseTool} per component, hands each mouse event of that component to its tool,
 * and redispatches events from one component to another.
 */
final class CanvasController extends MouseInputAdapter {
   private final Map tools = new HashMap();

   /** Listens to the tool's component, with the tool's cursor. */
   void addTool(MouseTool tool) {
      this.tools.put(tool.getComponent(), tool);
      tool.getComponent().addMouseListener(this);
      tool.getComponent().addMouseMotionListener(this);
      tool.getComponent().setCursor(tool.getCursor());
   }

   /** Dispatches a copy of the event to the component under the new id, moved by the offsets. */
   void redispatchEvent(Component lc, MouseEvent e, int newId, int xoffs, int yoffs) {
      lc.dispatchEvent(new MouseEvent(lc, newId, e.getWhen(), e.getModifiersEx(), e.getX() + xoffs, e.getY() + yoffs, e.getClickCount(), e.isPopupTrigger(), e.getButton()));
   }

   private void handOn(MouseEvent e) {
      ((MouseTool)this.tools.get(e.getComponent())).onMouseEvent(e);
   }

   public void mouseClicked(MouseEvent e) {
      this.handOn(e);
   }

   public void mousePressed(MouseEvent e) {
      this.handOn(e);
   }

   public void mouseReleased(MouseEvent e) {
      this.handOn(e);
   }

   public void mouseEntered(MouseEvent e) {
      this.handOn(e);
   }

   public void mouseExited(MouseEvent e) {
      this.handOn(e);
   }

   public void mouseDragged(MouseEvent e) {
      this.handOn(e);
   }

   public void mouseMoved(MouseEvent e) {
      this.handOn(e);
   }
}
