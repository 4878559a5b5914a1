package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.iW} part.
 */
public interface iW extends app.table.iW {
}
