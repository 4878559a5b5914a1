package app.table;

import app.history.NodeList;

/**
 * A list of bends.
 */
public class Collector extends NodeList {
   public CurveCursor cursor() {
      return new CurveCursor(this);
   }
}
