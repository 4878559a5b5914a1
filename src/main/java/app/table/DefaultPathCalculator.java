package app.table;

/**
 * The path calculator that a routing configuration has unless it is given another.
 */
public class DefaultPathCalculator implements b.h.cX {
}
