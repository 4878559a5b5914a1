package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.ka} part.
 */
public interface ka extends app.table.ka {
}
