package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.ValueAccessor;

/**
 * A filter of an operation that answers as its base provider does, or nothing without one, until
 * a subclass overrides a member.
 */
class BaseFilter extends ProviderAdapter {
    private final Controller owner;
    private final ValueAccessor base;

    BaseFilter(Controller owner, ValueAccessor base) {
        this.owner = owner;
        this.base = base;
    }

    public Object get(Object o) {
        return base == null ? null : base.get(o);
    }

    public boolean getBool(Object o) {
        return base != null && base.getBool(o);
    }
}
