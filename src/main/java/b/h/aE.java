package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.aE} part.
 */
public interface aE extends app.table.aE {
}
