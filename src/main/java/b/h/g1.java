package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.g1} part.
 */
public interface g1 extends app.table.g1 {
}
