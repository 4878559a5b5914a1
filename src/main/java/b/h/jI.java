package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.jI} part.
 */
public interface jI extends app.table.jI {
}
