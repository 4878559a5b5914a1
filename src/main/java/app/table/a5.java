package app.table;

/**
 * A part of a routing configuration, which the registry keeps under the class b.h.a5.
 */
public interface a5 {
}
