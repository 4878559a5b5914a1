package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.gk} part.
 */
public interface gk extends app.table.gk {
}
