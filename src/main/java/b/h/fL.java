package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.fL} part.
 */
public interface fL extends app.table.fL {
}
