package app.history;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

/**
 * A doubly linked list of {@link Node}s. Every structural change bumps changeCount, which the
 * list iterator checks to fail fast. A removed node keeps its own links, so a walk can go on from
 * it.
 */
public class NodeList extends AbstractSequentialList {
   /** Stays 0. */
   public static int flag;

   Node head;
   Node tail;
   int nodeCount;
   int changeCount;

   public Node head() {
      return this.head;
   }

   public Node firstNode() {
      return this.head;
   }

   public Node lastNode() {
      return this.tail;
   }

   public Node firstCell() {
      return this.head;
   }

   public Node lastCell() {
      return this.tail;
   }

   public Object removeCell(Node node) {
      return this.removeNode(node);
   }

   /** Turns the list round in place. */
   public void reverse() {
      for (Node node = this.head; node != null; node = node.prev) {
         Node next = node.next;
         node.next = node.prev;
         node.prev = next;
      }
      Node head = this.head;
      this.head = this.tail;
      this.tail = head;
      ++this.changeCount;
   }

   public Node nextNode(Node node) {
      return node.next;
   }

   public Object first() {
      return this.head.value;
   }

   public Object last() {
      return this.tail.value;
   }

   public int size() {
      return this.nodeCount;
   }

   public boolean isEmpty() {
      return this.nodeCount == 0;
   }

   public Navigator cursor() {
      return new NodeIterator(this);
   }

   public ListIterator listIterator(int index) {
      if (index < 0 || index > this.nodeCount) {
         throw new IndexOutOfBoundsException("Index: " + index);
      }
      Node node = this.head;
      for (int i = 0; i < index; i++) {
         node = node.next;
      }
      return new NodeListIterator(this, index, node);
   }

   public boolean add(Object value) {
      this.addNode(value);
      return true;
   }

   /** Appends the value and returns its node. */
   public Node addNode(Object value) {
      return this.insertAfter(value, this.tail);
   }

   /** Inserts after the given node, or at the head when it is null. */
   public Node insertAfter(Object value, Node node) {
      Node created = new Node(value);
      created.prev = node;
      created.next = node != null ? node.next : this.head;
      this.link(created);
      return created;
   }

   /** Inserts before the given node, or at the end when it is null. */
   public Node insertBefore(Object value, Node node) {
      Node created = new Node(value);
      created.next = node;
      created.prev = node != null ? node.prev : this.tail;
      this.link(created);
      return created;
   }

   private void link(Node created) {
      if (created.prev != null) {
         created.prev.next = created;
      } else {
         this.head = created;
      }
      if (created.next != null) {
         created.next.prev = created;
      } else {
         this.tail = created;
      }
      ++this.nodeCount;
      ++this.changeCount;
   }

   /** Unlinks the node and returns its value; the node keeps its own links. */
   public Object removeNode(Node node) {
      if (node.prev != null) {
         node.prev.next = node.next;
      } else {
         this.head = node.next;
      }
      if (node.next != null) {
         node.next.prev = node.prev;
      } else {
         this.tail = node.prev;
      }
      --this.nodeCount;
      ++this.changeCount;
      return node.value;
   }

   /** Removes the node the cursor stands on. */
   public Object removeAt(Navigator cursor) {
      return this.removeNode(((NodeIterator)cursor).node);
   }

   public void clear() {
      this.head = this.tail = null;
      this.nodeCount = 0;
      ++this.changeCount;
   }
}
