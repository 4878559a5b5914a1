package app.layout.spacing;

/**
 * One ordering constraint kept in the pending index under a reference: its kind (0 before,
 * 1 after), the other reference, and the side it takes.
 */
final class Record {
  final byte kind;
  final Object reference;
  final int side;

  Record(final byte kind, final Object reference, final int side) {
    this.kind = kind;
    this.reference = reference;
    this.side = side;
  }
}
