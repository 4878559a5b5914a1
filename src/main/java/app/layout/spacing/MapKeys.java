package app.layout.spacing;

/**
 * Holds the data keys of the constraint graph's maps: reference to node, and the default map.
 */
final class MapKeys {

  static final Object MAP = new Object();

  static final Object DEFAULT = new Object();

  private MapKeys() {
  }
}
