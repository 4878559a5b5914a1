package app.table;

/**
 * A part of a routing configuration, which the registry keeps under the class b.h.g_.
 */
public interface g_ {
}
