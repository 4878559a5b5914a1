package b.h;

/**
 * The class under which a node realizer's configuration keeps its {@link app.table.kP} part.
 */
public interface kP extends app.table.kP {
}
