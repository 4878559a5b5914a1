package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.X} part.
 */
public interface X extends app.table.X {
}
