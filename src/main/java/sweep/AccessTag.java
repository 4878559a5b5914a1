package sweep;

/**
 * Gates access to the private constructors of SweepEvent; carries nothing.
 */
final class AccessTag {
}
