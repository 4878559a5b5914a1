package app.table;

/**
 * A part of a routing configuration, which the registry keeps under the class b.h.iO.
 */
public interface iO {
}
