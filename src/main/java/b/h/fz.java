package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.fz} part.
 */
public interface fz extends app.table.fz {
}
