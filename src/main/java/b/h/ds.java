package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.ds} part.
 */
public interface ds extends app.table.ds {
}
