package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.k4} part.
 */
public interface k4 extends app.table.k4 {
}
