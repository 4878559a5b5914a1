package app.table;

import java.util.Iterator;

/**
 * Runs through two iterators one after the other: forward the first, then the second; backward
 * the second, then the first.
 */
final class CompositeIterator implements Iterator {
   private final Iterator head;
   private final Iterator tail;

   CompositeIterator(Iterator first, Iterator second, boolean backward) {
      this.head = backward ? second : first;
      this.tail = backward ? first : second;
   }

   public boolean hasNext() {
      return this.head.hasNext() || this.tail.hasNext();
   }

   public Object next() {
      return this.head.hasNext() ? this.head.next() : this.tail.next();
   }
}
