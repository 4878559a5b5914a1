package app.table;

/**
 * A part of a port configuration, kept under this class.
 */
public interface cK {
}
