package app.layout.spacing;

import app.history.Column;
import app.base.Comparisons;

import java.util.Comparator;

/**
 * Compares two columns by their levels. Columns without a positive level come first.
 * 
 */
final class LevelDescComparator implements Comparator {
  
  final int[] levels;
  
  /**
   *New LevelDescComparator.
   * 
   * @param levels
   */
  LevelDescComparator(final int[] levels) {
    this.levels = levels;
  }
  
  public int compare(final Object o1, final Object o2) {
    final int l1 = levels[((Column)o1).index()];
    final int l2 = levels[((Column)o2).index()];
    // Levels of zero or below sort before positive ones and tie with each other. Positive levels
    // go ascending, so levels 0, 5, 2 sort as 0, 2, 5.
    if (l1 <= 0) {
      if (l2 <= 0) {
        return 0;
      }
      return -1;
    } else if (l2 <= 0) {
      return 1;
    }
    return Comparisons.compare(l1, l2);
  }
}
