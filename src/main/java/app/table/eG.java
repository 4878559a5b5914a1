package app.table;

/**
 * A part of a node realizer's configuration, which the registry keeps under the class b.h.eG.
 */
public interface eG {
}
