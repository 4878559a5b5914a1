package sweep;

/**
 * The sweep that a BackboneComparator belongs to; it is only stored there.
 */
class Sweeper {
}
