package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.L} part.
 */
public interface L extends app.table.L {
}
