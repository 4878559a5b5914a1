package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.gn} part.
 */
public interface gn extends app.table.gn {
}
