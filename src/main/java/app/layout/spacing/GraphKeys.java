package app.layout.spacing;

/**
 * Holds the data key of the constraint graph kept in a host.
 */
final class GraphKeys {

  static final Object STORE = new Object();

  private GraphKeys() {
  }
}
