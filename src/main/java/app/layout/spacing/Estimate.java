package app.layout.spacing;

/**
 * Holds the data key of the index of pending constraint records.
 */
final class Estimate {

  static final Object KEY = new Object();

  private Estimate() {
  }
}
