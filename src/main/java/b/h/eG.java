package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.eG} part.
 */
public interface eG extends app.table.eG {
}
