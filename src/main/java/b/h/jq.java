package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.jq} part.
 */
public interface jq extends app.table.jq {
}
