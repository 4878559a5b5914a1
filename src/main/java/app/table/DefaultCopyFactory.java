package app.table;

import app.history.ContextFactory;

/**
 * The graph model's context factory under the name of the default copy factory: a new context,
 * and a new schema or column for each one copied.
 */
class DefaultCopyFactory extends ContextFactory {
}
