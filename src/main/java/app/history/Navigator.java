package app.history;

/**
 * Every implementation shown returns a count from getIndex, not a position.
 */
public interface Navigator {
   boolean hasNode();

   void stepNext();

   void stepPrev();

   void toStart();

   void toEnd();

   Object current();

   int getIndex();

   // the same steps under the names other callers use; none of them wraps round

   default boolean ok() {
      return this.hasNode();
   }

   default boolean valid() {
      return this.hasNode();
   }

   default boolean hasNext() {
      return this.hasNode();
   }

   default void next() {
      this.stepNext();
   }

   default void toFirst() {
      this.toStart();
   }
}
