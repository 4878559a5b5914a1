package app.table;

/**
 * The path calculator of a routing configuration, which the registry keeps under the class b.h.cX.
 */
public interface cX {
}
