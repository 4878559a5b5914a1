package app.table;

/**
 * A port of a node, where edges may end.
 */
public class NodePort {
   final Settings owner;
   boolean selected;

   NodePort(Settings owner) {
      this.owner = owner;
   }

   public boolean isSelected() {
      return this.selected;
   }
}
