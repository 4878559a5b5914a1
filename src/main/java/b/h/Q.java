package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.Q} part.
 */
public interface Q extends app.table.Q {
}
