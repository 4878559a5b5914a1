package app.layout.spacing;

import app.layout.NodeGroup;

/**
 * Hands out one coordinate per node of a group: base + startOffset first, then one gap further on
 * each call. endOffset is the room after the last value; horizontal tells the axis they run along.
 */
class BaseCursor {

  double base, startOffset, gap, endOffset;

  final boolean horizontal;

  private final NodeGroup group;

  private int taken;

  BaseCursor(final NodeGroup group, final int gap, final boolean horizontal) {
    this.group = group;
    this.gap = gap;
    this.horizontal = horizontal;
  }

  int count() {
    return group.nodes().size();
  }

  public double nextValue() {
    return base + startOffset + taken++ * gap;
  }
}
