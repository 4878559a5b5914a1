package app.table;

import app.history.Column;

/**
 * A label of a node or an edge.
 */
public class Label implements Layer {
   /** The node or edge that the label belongs to. */
   final Object owner;
   boolean selected;
   /** The text, and the box in world coordinates. */
   String text;
   double x, y, width, height;
   /** Where the label sits on its edge's path. */
   Object parameter;

   Label(Object owner) {
      this.owner = owner;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public String getText() {
      return this.text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public Curve getCurve() {
      return this.owner instanceof Column ? (Curve)((Column)this.owner).getCurve() : null;
   }

   public Object getParameter() {
      return this.parameter;
   }
}
