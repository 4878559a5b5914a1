package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.bh} part.
 */
public interface bh extends app.table.bh {
}
