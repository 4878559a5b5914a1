package app.layout.model;

/**
 * The owner of a layout part, as a holder keeps it.
 */
public interface Owner {
}
