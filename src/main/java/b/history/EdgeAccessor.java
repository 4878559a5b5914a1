package b.history;

import app.history.ValueAccessor;

/**
 * A value per edge, read with the edge as key.
 */
public interface EdgeAccessor extends ValueAccessor {
}
