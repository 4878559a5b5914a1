package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.iU} part.
 */
public interface iU extends app.table.iU {
}
