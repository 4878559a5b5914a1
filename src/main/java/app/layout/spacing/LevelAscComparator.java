package app.layout.spacing;

import app.history.Column;
import app.base.Comparisons;

import java.util.Comparator;

/**
 * Compares two columns by their levels. Columns without a positive level come last.
 * 
 */
final class LevelAscComparator implements Comparator {
  
  /**
   * Indexed by Column.index(), so every compared column needs an index inside this array.
   */
  final int[] levels;
  
  /**
   *New LevelAscComparator.
   * 
   * @param levels
   */
  LevelAscComparator(final int[] levels) {
    this.levels = levels;
  }
  
  public int compare(final Object o1, final Object o2) {
    final int l1 = levels[((Column)o1).index()];
    final int l2 = levels[((Column)o2).index()];
    // Levels of zero or below sort after positive ones and tie with each other. For example,
    // levels 3 and 0 give -1.
    if ((l1 > 0) && (l2 > 0)) {
      return Comparisons.compare(l1, l2);
    }
    return Comparisons.compare(l1 > 0 ? 0 : 1, l2 > 0 ? 0 : 1);
  }
}
