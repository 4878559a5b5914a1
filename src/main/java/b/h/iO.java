package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.iO} part.
 */
public interface iO extends app.table.iO {
}
