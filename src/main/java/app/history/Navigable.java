package app.history;

/**
 * A cursor over columns; advance and retreat wrap round.
 */
public interface Navigable extends Navigator {
   void advance();

   void retreat();

   Column getColumn();

   default Column edge() {
      return this.getColumn();
   }
}
