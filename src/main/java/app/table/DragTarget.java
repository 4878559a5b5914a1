package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The visual of a node on a view, the thing that a drag moves.
 */
public class DragTarget {
   /** Stays false. */
   static boolean haltFlag;
   /** Stays false. */
   static boolean earlyExit;

   /** Its box in graph coordinates. */
   double x;
   double y;
   double width;
   double height;
   /** Whether a drag moves it now. */
   boolean dragging;

   public void setFrame(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   /** Sets an empty rectangle (negative size) to the box, or else grows it to take the box in. */
   public void includeBounds(Rectangle2D.Double bounds) {
      if (bounds.width < 0 || bounds.height < 0) {
         bounds.setRect(this.x, this.y, this.width, this.height);
      } else {
         bounds.add(new Rectangle2D.Double(this.x, this.y, this.width, this.height));
      }
   }

   public void paint(Graphics2D graphics) {
      graphics.fill(new Rectangle2D.Double(this.x, this.y, this.width, this.height));
   }

   public void drawOutline(Graphics2D graphics) {
      graphics.draw(new Rectangle2D.Double(this.x, this.y, this.width, this.height));
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   /** Moves the box's corner to the point; the size stays. */
   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public void setDragging(boolean dragging) {
      this.dragging = dragging;
   }
}
