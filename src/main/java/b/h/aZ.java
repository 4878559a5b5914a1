package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.aZ} part.
 */
public interface aZ extends app.table.aZ {
}
