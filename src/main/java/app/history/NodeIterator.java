/*
 * A Navigator over the nodes of a NodeList, from head along next links to tail, exposing each
 * node's stored value. The constructor places it on the head, so an empty list begins with hasNode
 * false.
 */
package app.history;

public class NodeIterator implements Navigator {
   Node node;
   private final NodeList list;

   protected NodeIterator(NodeList list) {
      this.list = list;
      this.toStart();
   }

   public boolean hasNode() {
      return this.node != null;
   }

   /**
    * Needs hasNode to be true; stepping off the tail or head leaves node null.
    */
   public void stepNext() {
      this.node = this.node.next;
   }

   public void stepPrev() {
      this.node = this.node.prev;
   }

   public void toStart() {
      this.node = this.list.head;
   }

   public void toEnd() {
      this.node = this.list.tail;
   }

   /**
    * Reports the list's nodeCount, not the position of node.
    */
   public int getIndex() {
      return this.list.nodeCount;
   }

   /**
    * Throws NullPointerException once the cursor has left the list.
    */
   public Object current() {
      return this.node.value;
   }
}
