/*
 * Declares a store keyed by object that can be iterated in both directions, looked up, removed
 * from, and copied to an array.
 */
package app.history;

import java.util.Iterator;

public interface DataStore {
   Iterator iterator();

   Iterator reverseIterator();

   Object lookup(Object key);

   Object remove(Object key);

   ValueAccessor accessor(Object key);

   Object[] toArray();
}
