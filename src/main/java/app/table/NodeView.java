package app.table;

/**
 * A node's visual as a {@link RectangleLayouter} places it; {@link Settings} is one.
 */
public interface NodeView {
}
