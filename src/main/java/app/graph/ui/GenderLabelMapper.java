/*
 * Maps a node to a label string by comparing its fill color with the MALE_COLOR, FEMALE_COLOR and
 * FAMILY_COLOR options, in that order.
 */
package app.graph.ui;

import app.data.ProviderAdapter;
import app.history.Schema;
import app.options.Options;
import app.table.Graph;
import app.table.Registry;

import java.awt.Color;

class GenderLabelMapper extends ProviderAdapter {
    
    private final Graph graph;
    private final Options options;
    private final LabelMappers owner;
    private static final long keyMask = Registry.link(7674318074944488595L, 3196307793052606352L, null).mask(80517193530736L);

    GenderLabelMapper(LabelMappers mappers, Graph g, Options o){
        owner = mappers;
        graph = g;
        options = o;
    }
    
    @Override public Object get(Object o) {
        long key = keyMask ^ 0x89a2e23c136L;
        // The argument is cast to Schema; a node with no fill color falls through to null.
        Color color = graph.getNode((Schema)o).getFillColor();
        
        // Checks run in order, so if two options hold the same color the earlier label wins; a
        // color that matches none of them yields null.
        if(color != null && color.equals(options.get("MALE_COLOR"))){
            return "MALE";
        }
        else if(color != null && color.equals(options.get("FEMALE_COLOR"))){
            return "FEMALE";
        }
        else if(color != null && color.equals(options.get("FAMILY_COLOR"))){
            return "FAMILY";
        }
        else{
            return null;
        }
        
    }
}
