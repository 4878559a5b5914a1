/*
 * Filter that resolves an object to its Descriptor through a column map and accepts it when that
 * descriptor's id is in the selected set.
 */
package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.ColumnMap;
import app.model.meta.Descriptor;

import java.util.Set;

class SelectedIdFilter extends ProviderAdapter {
    private final Set selectedIDs;
    private final ColumnMap descriptorMap;
    private final SelectionFilters owner;

    SelectedIdFilter(SelectionFilters filters, Set set, ColumnMap map){
        owner = filters;
        selectedIDs = set;
        descriptorMap = map;
    }

    public boolean getBool(Object o) {
        // A null descriptor from the map makes the next call throw NullPointerException.
        Descriptor d = (Descriptor)descriptorMap.get(o);
        
        // True if the descriptor's id is in the selectedIDs set.
        return selectedIDs.contains(d.getId());
    }
}
