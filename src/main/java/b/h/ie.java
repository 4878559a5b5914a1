package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.ie} part.
 */
public interface ie extends app.table.ie {
}
