package app.table;

import app.history.NodeIterator;

/**
 * A cursor over the bends of a curve; advance steps on without wrapping round.
 */
public class CurveCursor extends NodeIterator {
   CurveCursor(Collector bends) {
      super(bends);
   }

   public Bend current() {
      return (Bend)super.current();
   }

   public void advance() {
      this.stepNext();
   }
}
