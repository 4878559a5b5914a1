package app.table;

import java.awt.Rectangle;

/**
 * A mode that drags a box with the left button, from press to release, and hands the box (in world
 * coordinates) to {@link #selectionBoxAction} on release.
 */
public abstract class SelectionBoxMode extends ViewMode {
   private double pressX;
   private double pressY;

   public void mousePressedLeft(double x, double y) {
      this.pressX = x;
      this.pressY = y;
   }

   public void mouseReleasedLeft(double x, double y) {
      Rectangle box = new Rectangle();
      box.setFrameFromDiagonal(this.pressX, this.pressY, x, y);
      this.selectionBoxAction(box, !this.lastEvent.isShiftDown());
   }

   /**
    * Acts on the dragged box; startAction is false when shift was held, to add to what is there
    * rather than start anew.
    */
   protected abstract void selectionBoxAction(Rectangle selectionBounds, boolean startAction);
}
