package app.table;

import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * A mode on a view canvas: while active it receives the canvas's mouse moves, and its left-button
 * presses and releases, in world coordinates through the hooks below.
 */
public abstract class ViewMode extends MouseInputAdapter {
   /** The canvas the mode works on; set when the canvas adds the mode. */
   protected ViewCanvas view;
   /** The mouse event being handled. */
   protected MouseEvent lastEvent;
   private boolean active;
   private String modeName;

   public void setActive(boolean active) {
      this.active = active;
   }

   public void setModeName(String name) {
      this.modeName = name;
   }

   public GraphView getGraph() {
      return this.view.getGraph();
   }

   /** Called with the hits that a mode has picked, before it uses them; does nothing here. */
   protected void processHits(HitInfo hits) {
   }

   public void mouseMoved(double x, double y) {
   }

   public void mousePressedLeft(double x, double y) {
   }

   public void mouseReleasedLeft(double x, double y) {
   }

   public void mouseMoved(MouseEvent e) {
      if (this.active) {
         this.lastEvent = e;
         this.mouseMoved(this.view.toWorldX(e.getX()), this.view.toWorldY(e.getY()));
      }
   }

   public void mousePressed(MouseEvent e) {
      if (this.active && SwingUtilities.isLeftMouseButton(e)) {
         this.lastEvent = e;
         this.mousePressedLeft(this.view.toWorldX(e.getX()), this.view.toWorldY(e.getY()));
      }
   }

   public void mouseReleased(MouseEvent e) {
      if (this.active && SwingUtilities.isLeftMouseButton(e)) {
         this.lastEvent = e;
         this.mouseReleasedLeft(this.view.toWorldX(e.getX()), this.view.toWorldY(e.getY()));
      }
   }
}
