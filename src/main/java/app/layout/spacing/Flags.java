package app.layout.spacing;

/**
 * Static switches of the package; ENABLED stays false.
 */
final class Flags {

  static boolean ENABLED;

  private Flags() {
  }
}
