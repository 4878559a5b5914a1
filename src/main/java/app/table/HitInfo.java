package app.table;

import app.history.Column;
import app.history.Navigator;
import app.history.NodeList;
import app.history.Schema;

/**
 * The items found under a point, in the order found: nodes, edges, labels, bends and ports.
 */
public class HitInfo {
   final NodeList items = new NodeList();

   public Navigator items() {
      return this.items.cursor();
   }

   /** The first node found, or null. */
   public Schema firstNode() {
      for (Navigator nav = this.items(); nav.hasNode(); nav.stepNext()) {
         if (nav.current() instanceof Schema) {
            return (Schema)nav.current();
         }
      }
      return null;
   }

   public void addNode(Schema node) {
      this.items.add(node);
   }

   public void addEdge(Column edge) {
      this.items.add(edge);
   }

   public void addLabel(Label label) {
      this.items.add(label);
   }

   public void addBend(Bend bend) {
      this.items.add(bend);
   }

   public void addPort(NodePort port) {
      this.items.add(port);
   }
}
