package app.layout.spacing;

/**
 * The space a layout has: the least room a stretched span keeps.
 */
final class LayoutSpace {

  private final double minimum;

  LayoutSpace(final double minimum) {
    this.minimum = minimum;
  }

  static double minimum(final LayoutSpace space) {
    return space.minimum;
  }
}
