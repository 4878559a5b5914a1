package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.gI} part.
 */
public interface gI extends app.table.gI {
}
