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
}
