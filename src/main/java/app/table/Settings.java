package app.table;

import app.history.Schema;
import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The visual of a node in a view: its labels and ports, and whether it is selected.
 */
public class Settings extends DragTarget implements NodeView, app.layout.Node {
   /** Stays false. */
   static boolean stopRequested;
   /** Stays false. */
   static boolean alternateFlow;
   /** Stays false. */
   static boolean stopEarly;
   /** Stays false. */
   static boolean controlFlag;

   final Schema node;
   final List labels = new ArrayList();
   final List ports = new ArrayList();
   boolean selected;
   /** The fill, or null for none. */
   Color fillColor;

   Settings(Schema node) {
      this.node = node;
   }

   public int labelCount() {
      return this.labels.size();
   }

   public Label getLabel(int index) {
      return (Label)this.labels.get(index);
   }

   public Label addLabel() {
      Label label = new Label(this.node);
      this.labels.add(label);
      return label;
   }

   public int portCount() {
      return this.ports.size();
   }

   public Iterator ports() {
      return this.ports.iterator();
   }

   public NodePort addPort() {
      NodePort port = new NodePort(this);
      this.ports.add(port);
      return port;
   }

   public Rectangle2D getFrame() {
      return new Rectangle2D.Double(this.x, this.y, this.width, this.height);
   }

   public Color getFillColor() {
      return this.fillColor;
   }

   public void setFillColor(Color color) {
      this.fillColor = color;
   }
}
