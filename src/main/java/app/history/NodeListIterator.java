/*
 * A ListIterator over a NodeList that tracks nextNode, the node the next call to next returns
 * (null past the end), and index, that node's position. Every call compares expectedCount with the
 * list's changeCount and throws ConcurrentModificationException if the list changed some other
 * way. add and remove refresh the count after their own changes. lastReturned is the node most
 * recently passed by next or previous, the one set and remove act on.
 */
package app.history;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

final class NodeListIterator implements ListIterator {
   final NodeList list;
   /**
    * Equals nextIndex; when nextNode is null it equals the list's size.
    */
   private int index;
   /**
    * A snapshot of list.changeCount taken at construction and after each of this iterator's own
    * changes.
    */
   private int expectedCount;
   /**
    * Null until next or previous is called, and cleared again by add and remove, so each remove
    * needs a fresh move.
    */
   private Node lastReturned;
   private Node nextNode;

   /**
    * The caller must pass an index that matches nextNode's position, because nothing here checks
    * it.
    */
   NodeListIterator(NodeList list, int index, Node nextNode) {
      this.list = list;
      this.index = index;
      this.nextNode = nextNode;
      this.expectedCount = list.changeCount;
   }

   private final void checkModification() {
      try {
         if (this.expectedCount != this.list.changeCount) {
            throw new ConcurrentModificationException();
         }
      } catch (ConcurrentModificationException e) {
         throw e;
      }
   }

   /**
    * Replaces the value held in lastReturned without changing the structure of the list; with no
    * such node it throws IllegalStateException.
    */
   public void set(Object value) {
      ConcurrentModificationException failure;
      rejected: {
         try {
            this.checkModification();
            if (this.lastReturned != null) {
               this.lastReturned.setValue(value);
               if (NodeList.flag == 0) {
                  return;
               }
            }
         } catch (ConcurrentModificationException caught) {
            failure = caught;
            break rejected;
         }

         try {
            throw new IllegalStateException();
         } catch (ConcurrentModificationException caught) {
            failure = caught;
         }
      }

      throw failure;
   }

   /**
    * Inserts before nextNode, or appends when past the end. index then goes up by one so the new
    * element sits before the cursor. For example, with a,b and the cursor before b at index 1,
    * adding x gives a,x,b, index 2, and the next call to next still returns b.
    */
   public void add(Object value) {
      inserted: {
         try {
            this.checkModification();
            if (this.nextNode != null) {
               this.list.insertBefore(value, this.nextNode);
               if (NodeList.flag == 0) {
                  break inserted;
               }
            }

            this.list.add(value);
         } catch (ConcurrentModificationException caught) {
            throw caught;
         }
      }

      this.expectedCount = this.list.changeCount;
      ++this.index;
      this.lastReturned = null;
   }

   public void remove() {
      removal: {
         try {
            this.checkModification();
            if (this.lastReturned == null) {
               break removal;
            }

            // the removed node lies before the cursor; after previous it is the cursor's next node
            if (this.lastReturned.next == this.nextNode) {
               // After next, the cursor has moved past the removed node, so index drops by one.
               // For example, in a,b,c, next returns a (index 1, nextNode b); removing a leaves
               // index 0, still before b. After previous returned b from c, b.next is c, not
               // nextNode, so nextNode becomes c and index 1 stays right for a,c.
               --this.index;
            } else {
               this.nextNode = this.lastReturned.next;
            }

            this.list.removeNode(this.lastReturned);
            this.lastReturned = null;
            this.expectedCount = this.list.changeCount;
            if (NodeList.flag == 0) {
               return;
            }
         } catch (ConcurrentModificationException caught) {
            throw caught;
         }
      }

      // Reached only when no node has been passed since the last add or remove.
      throw new IllegalStateException();
   }

   public int previousIndex() {
      this.checkModification();
      return this.index - 1;
   }

   /**
    * Moves the cursor back one node and returns that node's value, making it both nextNode and
    * lastReturned.
    */
   public Object previous() {
      this.checkModification();
      if (this.nextNode == null) {
         // past the end: step back onto the last node
         this.lastReturned = this.nextNode = this.list.tail;
         if (this.nextNode != null) {
            --this.index;
            return this.nextNode.value;
         }

         throw new NoSuchElementException();
      }

      // At the head there is no predecessor, so the cursor stays put and the call throws.
      if (this.nextNode.prev != null) {
         this.lastReturned = this.nextNode = this.nextNode.prev;
         --this.index;
         return this.nextNode.value;
      }

      throw new NoSuchElementException();
   }

   public int nextIndex() {
      this.checkModification();
      return this.index;
   }

   /**
    * Returns the value at nextNode, then moves past it; at the end it throws
    * NoSuchElementException.
    */
   public Object next() {
      this.checkModification();
      if (this.nextNode != null) {
         Object value = this.nextNode.getValue();
         this.lastReturned = this.nextNode;
         ++this.index;
         this.nextNode = this.nextNode.getNext();
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   /**
    * Past the end, there is a previous element exactly when the list has a tail. Otherwise there
    * is one when nextNode has a predecessor.
    */
   public boolean hasPrevious() {
      ConcurrentModificationException failure;
      found: {
         rethrow: {
            try {
               this.checkModification();
               if (this.nextNode == null) {
                  try {
                     if (this.list.tail != null) {
                        break found;
                     }

                     return false;
                  } catch (ConcurrentModificationException caught) {
                     failure = caught;
                     break rethrow;
                  }
               }
            } catch (ConcurrentModificationException caught) {
               failure = caught;
               break rethrow;
            }

            try {
               if (this.nextNode.prev != null) {
                  break found;
               }

               return false;
            } catch (ConcurrentModificationException caught) {
               failure = caught;
            }
         }

         throw failure;
      }

      return true;
   }

   public boolean hasNext() {
      try {
         this.checkModification();
         return this.nextNode != null;
      } catch (ConcurrentModificationException e) {
         throw e;
      }
   }
}
