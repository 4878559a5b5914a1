package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.eL} part.
 */
public interface eL extends app.table.eL {
}
