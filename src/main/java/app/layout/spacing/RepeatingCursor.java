/*
 * Spreads count() items over lines of at most period items, repeating each base value for every
 * item on its line.
 */
package app.layout.spacing;

import app.layout.NodeGroup;

class RepeatingCursor extends BaseCursor {
  private int remainingOnLine = -1;
  
  /**
   * the value that was last calculated
   */
  private double lastValue = 0.0;
  
  private double period = 0.0;
  
  private int linesDone = 0;
  
  public RepeatingCursor(final NodeGroup newNodes, final int gap,
      final boolean isHorizontal) {
    super(newNodes, gap, isHorizontal);
  }
  
  /**
   * With Flags.ENABLED false, count 7 and period 3 give the first value 3 times (this call plus
   * remainingOnLine 2), then the next two values twice each, for 7 items in all.
   */
  public double nextValue() {
    if ((count() <= period) || (remainingOnLine <= 0)) {
      lastValue = super.nextValue();
      ++linesDone;
      remainingOnLine = (int)(java.lang.Math
          .floor(count() / period) - 1)
          + ((linesDone - 1 < (count() % period)) ? 1 : 0);
      if (Flags.ENABLED) {
        --remainingOnLine;
      }
    } else {
      --remainingOnLine;
    }
    return lastValue;
  }
  
  public double innerEnd() {
    return (count() < 1) ? base : base + startOffset + (period - 1) * gap;
  }
  
  public double outerEnd() {
    return (count() < 1) ? base : base + startOffset + (period - 1) * gap
        + endOffset;
  }

  /**
   * 
   * @param period
   */
  public void setPeriod(double period) {
    this.period = period;
  }
}
