package app.layout.spacing;

/**
 * The type of a layout node, given by its kind number.
 */
final class NodeType {

  private final int kind;

  NodeType(final int kind) {
    this.kind = kind;
  }

  int kind() {
    return kind;
  }
}
