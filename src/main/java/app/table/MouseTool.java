/*
 * Base for mouse tools bound to one component: onMouseEvent passes each event on to
 * onMouseEventType with its event id, and forwardEvent hands a redispatch with a new id and x/y
 * offsets to the controller.
 */
package app.table;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class MouseTool {
  private JComponent component;
  private final CanvasController controller;

  MouseTool(CanvasController controller, JComponent component) {
    this.controller = controller;
    this.component = component;
  }

  public JComponent getComponent() {
    return this.component;
  }

  public abstract Cursor getCursor();

  public void onMouseEvent(MouseEvent e) {
    onMouseEventType(e, e.getID());
  }

  public abstract void onMouseEventType(MouseEvent e, int eventId);

  protected void forwardEvent(Component lc, MouseEvent e, int newId, int xoffs, int yoffs) {
    controller.redispatchEvent(lc, e, newId, xoffs, yoffs);
  }
}
