package b.util;

/**
 * Tells which objects pass.
 */
public interface Filter {
   boolean accepts(Object object);
}
