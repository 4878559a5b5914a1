package b.h.b;

/**
 * A part of a node realizer's configuration, kept under this class.
 */
public interface m {
}
