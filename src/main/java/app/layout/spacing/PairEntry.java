/*
 * Pairs the key a constraint was filed under with that constraint, so it can later be removed.
 */
package app.layout.spacing;

/**
 * Helper data structure.
 * 
 */
class PairEntry {
  
  private Object key;
  private Record value;
  
  PairEntry(final Object left, final Record constraint) {
    key = left;
    value = constraint;
  }
  
  public Object getKey() {
    return key;
  }

  public Record getValue() {
    return value;
  }
}
