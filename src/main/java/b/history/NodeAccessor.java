package b.history;

import app.history.ValueAccessor;

/**
 * A value per node, read with the node as key.
 */
public interface NodeAccessor extends ValueAccessor {
}
