/*
 * Declares keyed reads that return a value as a plain object or as an int, double or boolean.
 */
package app.history;

public interface ValueAccessor {
   Object get(Object key);

   int getInt(Object key);

   double getDouble(Object key);

   boolean getBool(Object key);
}
