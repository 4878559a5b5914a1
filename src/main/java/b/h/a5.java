package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.a5} part.
 */
public interface a5 extends app.table.a5 {
}
