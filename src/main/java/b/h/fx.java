package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.fx} part.
 */
public interface fx extends app.table.fx {
}
