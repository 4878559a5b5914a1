package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.iV} part.
 */
public interface iV extends app.table.iV {
}
