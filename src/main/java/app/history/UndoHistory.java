/*
 * Keeps Undoable actions in a NodeList whose first node, floor, is a sentinel before the oldest
 * action. current marks the last action applied. undo returns current's action and steps back,
 * redo steps forward and returns the next one, and push discards any redo entries before
 * appending. trim enforces limit by dropping the oldest entries first, then the newest.
 */
package app.history;

public class UndoHistory {
   private NodeList nodes;
   /**
    * Points at the node whose action was applied last; equal to floor when nothing can be undone.
    */
   private Node current;
   /**
    * A sentinel at the head of the list, so the number of stored actions is size minus one.
    */
   private Node floor;
   private int limit;

   public UndoHistory() {
      this.nodes = new NodeList();
      this.limit = Integer.MAX_VALUE;
      // current is still null here, so reset creates a floor node that holds null.
      this.reset();
   }

   /**
    * A smaller limit takes effect at once by trimming existing entries.
    */
   public void setLimit(int limit) {
      this.limit = limit;
      this.trim(limit);
   }

   public int getLimit() {
      return this.limit;
   }

   public void push(Undoable action) {
      int flag = NodeList.flag;
      Node node = this.nodes.lastNode();

      // drop every entry that lies beyond the current position
      while (node != this.current) {
         this.nodes.removeNode(node);
         node = node.getPrev();
         if (flag != 0) {
            return;
         }

         if (flag != 0) {
            break;
         }
      }

      this.nodes.insertAfter(action, this.current);
      // The new action becomes current, so the next undo returns it.
      this.current = this.current.getNext();
      this.trim(this.limit);
   }

   public boolean canUndo() {
      return this.current != this.floor;
   }

   /**
    * Removes entries from the newest back until it reaches the given action or the floor; the
    * action itself stays.
    */
   public void remove(Undoable action) {
      int flag = NodeList.flag;
      Node node = this.nodes.lastNode();

      // drop entries from the newest back to the given action
      while (node != this.floor && node.getValue() != action) {
         this.nodes.removeNode(node);
         if (node == this.current) {
            // Removing the current node leaves no valid position, so the history is rebuilt as one
            // floor node.
            this.reset();
            return;
         }

         node = node.getPrev();
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Clears the list and creates one node that is both floor and current. That node carries the
    * value current held before the call, which is null on the first call.
    */
   public void reset() {
      this.nodes.clear();
      Object value = this.current != null ? this.current.getValue() : null;
      this.current = this.floor = this.nodes.addNode(value);
   }

   public Undoable undo() {
      if (!this.canUndo()) {
         return null;
      } else {
         // Reads the action before moving back, so the caller gets the action being undone.
         Object value = this.current.getValue();
         this.current = this.current.getPrev();
         return (Undoable)value;
      }
   }

   public boolean hasNext() {
      // True when a redo entry lies after current.
      return this.current.getNext() != null;
   }

   public Undoable redo() {
      if (!this.hasNext()) {
         return null;
      } else {
         this.current = this.current.getNext();
         return (Undoable)this.current.getValue();
      }
   }

   public Object peek() {
      // Returns the floor's value when nothing can be undone.
      return this.current.getValue();
   }

   public boolean isCurrent(Object value) {
      return this.current.getValue() == value;
   }

   /**
    * Brings the count of stored actions down to max; a max of zero or less clears everything
    * through reset.
    */
   private void trim(int max) {
      int flag = NodeList.flag;
      if (max <= 0) {
         this.reset();
         if (flag == 0) {
            return;
         }
      }

      // drop the oldest undo entries (none while current is the floor); the floor node keeps the
      // value of the last one dropped
      while (this.nodes.size() - 1 > max && this.current != this.floor && this.nodes.firstNode().getNext() != this.current && flag == 0) {
         Node oldest = this.nodes.firstNode().getNext();
         Object value = this.nodes.removeNode(oldest);
         this.floor.setValue(value);
      }

      if (this.nodes.size() - 1 > max && this.nodes.firstNode().getNext() == this.current) {
         // The oldest action is current itself, so it is dropped and the floor becomes current.
         // For example, with limit 2, floor,a,b,c and current a, a is dropped and b and c stay as
         // redo entries.
         Node oldest = this.nodes.firstNode().getNext();
         Object value = this.nodes.removeNode(oldest);
         this.floor.setValue(value);
         this.current = this.floor;
      }

      // still too many: drop the newest entries
      do {
         if (this.nodes.size() - 1 <= max) {
            return;
         }

         Node newest = this.nodes.lastNode();
         if (newest == this.current) {
            this.reset();
            return;
         }

         this.nodes.removeNode(newest);
      } while(flag == 0);

   }
}
