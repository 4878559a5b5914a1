/*
 * Filter that finds the edge column behind a Spec and reports whether the hidden-edges map flags
 * that column.
 */
package app.graph.ui;

import app.data.ProviderAdapter;
import app.model.Spec;
import app.model.SpecMapper;
import app.history.Column;
import app.history.ColumnMap;

class HiddenEdgeFilter extends ProviderAdapter {

    private final SpecMapper specs;
    private final ColumnMap hiddenEdgesMap;
    private final HiddenEdgeFilters owner;
    
    HiddenEdgeFilter(HiddenEdgeFilters filters, SpecMapper specs, ColumnMap map){
        owner = filters;
        this.specs = specs;
        hiddenEdgesMap = map;
    }

    public boolean getBool(Object o) {
        // Any input that is not a Spec, including null, is rejected without consulting the map.
        if(o instanceof Spec){
            
            Spec spec = (Spec)o;
            Column column = specs.columnOf(spec);
            
            return hiddenEdgesMap.getBool(column);//hidden = true, !hidden = false
            
        }
        return false;
    }
    
}
