/*
 * Filter that accepts every object passed to it, regardless of its owning filters.
 */
package app.graph.ui;

import app.data.ProviderAdapter;

class AlwaysTrueFilter extends ProviderAdapter {
    private final GraphFilters owner;

    AlwaysTrueFilter(GraphFilters filters){
        owner = filters;
    }
    public boolean getBool(Object o) {
        return true;
    }
}
