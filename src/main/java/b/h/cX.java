package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.cX} part.
 */
public interface cX extends app.table.cX {
}
