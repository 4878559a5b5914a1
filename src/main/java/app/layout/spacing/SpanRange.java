/*
 * Holds a span with a fixed base, an optional stretch and a position; size, flexibleSpan and
 * totalSize are derived from these.
 */
package app.layout.spacing;

class SpanRange {
  
  private final double base, stretch;
  
  private double position;
  
  private final LayoutSpace space;
  
  SpanRange(final LayoutSpace space, final double base, final double halfGap) {
      if ((base < 0) || (halfGap < 0)) {
          throw new IllegalStateException();
      }
    this.space = space;
    // A zero base takes halfGap and makes the span fixed. For example, base 0 and halfGap 5 give
    // totalSize max(position, 5), while base 10 and halfGap 5 give 15 plus flexibleSpan.
    this.base = base != 0.0 ? base : halfGap;
    this.stretch = base != 0.0 ? halfGap : 0.0;
  }
  
  public double getPosition() {
    return position;
  }
  
  public void setPosition(final double position) {
    this.position = position;
  }
  
  public double size() {
    return stretch == 0.0 ? totalSize() : base;
  }
  
  public double getStretch() {
    return this.stretch;
  }
  
  public double flexibleSpan() {
    return stretch == 0.0 ? 0.0 : java.lang.Math.max(LayoutSpace.minimum(space),
        position - base - stretch);
  }
  
  public double totalSize() {
    return stretch == 0.0 ? java.lang.Math.max(position, base) : base
        + stretch + flexibleSpan();
  }
}
