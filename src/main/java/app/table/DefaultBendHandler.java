package app.table;

/**
 * The bend handler that a routing configuration has unless it is given another.
 */
public class DefaultBendHandler implements b.h.iW {
}
