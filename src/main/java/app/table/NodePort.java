package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A port of a node, where edges may end.
 */
public class NodePort {
   final Settings owner;
   boolean selected;
   /** The point in world coordinates, and the port's labels. */
   double x, y;
   final List labels = new ArrayList();

   NodePort(Settings owner) {
      this.owner = owner;
   }

   public boolean isSelected() {
      return this.selected;
   }
}
