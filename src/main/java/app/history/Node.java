/*
 * A doubly linked list cell that holds one value. Iterators in this package read next and prev
 * directly, and next() and value() return the same fields as getNext() and getValue().
 */
package app.history;

public class Node {
   Node next;
   Node prev;
   Object value;

   Node(Object value) {
      this.value = value;
   }

   public Node getNext() {
      return this.next;
   }

   public Node getPrev() {
      return this.prev;
   }

   public void setValue(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return this.value;
   }

   public Node next() {
      return this.next;
   }

   public Object value() {
      return this.value;
   }
}
