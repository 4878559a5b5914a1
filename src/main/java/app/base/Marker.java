package app.base;

/**
 * Marks a class; declares nothing.
 */
public interface Marker {
}
