package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.iR} part.
 */
public interface iR extends app.table.iR {
}
