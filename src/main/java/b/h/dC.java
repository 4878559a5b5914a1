package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.dC} part.
 */
public interface dC extends app.table.dC {
}
