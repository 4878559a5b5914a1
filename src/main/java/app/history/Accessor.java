package app.history;

/**
 * A cursor over schemas; advance and retreat wrap round.
 */
public interface Accessor extends Navigator {
   void advance();

   void retreat();

   Schema getHeadGraph();

   default Schema node() {
      return this.getHeadGraph();
   }
}
