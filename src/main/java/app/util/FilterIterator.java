/*
 * Wraps a source iterator and skips what the filter rejects: hasNext pulls from the source until
 * an element is accepted and holds it, and next hands that element over and clears the hold.
 */
package app.util;

import b.util.Filter;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hands on the elements of another iterator that a filter accepts, looking one ahead.
 */
public class FilterIterator implements Iterator {
   private final Iterator source;
   private final Filter filter;
   private Object next;
   private boolean ready;

   public FilterIterator(Iterator source, Filter filter) {
      this.source = source;
      this.filter = filter;
   }

   public boolean hasNext() {
      // While an element is held, further hasNext calls read nothing more from the source.
      while (!this.ready && this.source.hasNext()) {
         this.next = this.source.next();
         this.ready = this.filter.accepts(this.next);
      }
      return this.ready;
   }

   public Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      }
      this.ready = false;
      return this.next;
   }
}
