package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.fo} part.
 */
public interface fo extends app.table.fo {
}
