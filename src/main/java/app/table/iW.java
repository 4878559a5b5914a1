package app.table;

/**
 * The bend handler of a routing configuration, which the registry keeps under the class b.h.iW.
 */
public interface iW {
}
