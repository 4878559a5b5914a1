/*
 * A mouse mode that sets the view's tooltip to the text of the item under the pointer. On each
 * move, pickTipItems hit-tests with a mask built from the enabled tip kinds and keeps at most one
 * item of each kind. mouseMoved then takes the first kept item whose kind is enabled and whose
 * hook returns text. The get...Tip methods are protected hooks that mostly read a first label, and
 * empty text counts as no text.
 */
package app.table;

import app.history.Column;
import app.history.Navigator;
import app.history.Schema;
import java.util.Collection;

public class TooltipMouseHandler extends ViewMode{
    
    private boolean nodeTipsEnabled;
    private boolean labelTipsEnabled;
    private boolean edgeTipsEnabled;
    private boolean bendTipsEnabled;
    private boolean groupTipsEnabled;
     
    public TooltipMouseHandler(){
        super();
        
        // Node and edge tips start enabled; label, bend and group tips start disabled.
        nodeTipsEnabled = true;
        labelTipsEnabled = false;
        edgeTipsEnabled = true;
        bendTipsEnabled = false;

        groupTipsEnabled = false;
    }
    
    
    /**
     * isPicked records which kinds already have an item, so only the first hit of each kind is
     * kept. For example, of two overlapping nodes only the first that hitTest returns is kept. The
     * do/while(false) lets break skip the remaining type checks once an item is taken.
     */
    protected HitInfo pickTipItems(final double x, final double y){
        final boolean alternate = Settings.alternateFlow;

        HitInfo searchResult = view.hitTest(x, y, computeFlags(), false);

        final boolean[] isPicked = new boolean[7];
        final HitInfo tipItems = new HitInfo();
        for(final Navigator nav = searchResult.items();nav.hasNode();nav.stepNext()){
            final Object item = nav.current();
            if(alternate)
                return tipItems;
            do{
                if(!(isPicked[4]) && item instanceof Schema){
                    tipItems.addNode((Schema) item);
                    isPicked[4] = true;
                    break;
                }
                if(!(isPicked[3]) && item instanceof Column){
                    tipItems.addEdge((Column) item);
                    isPicked[3] = true;
                    break;
                }
                if(!(isPicked[5]) && item instanceof Label){
                    tipItems.addLabel((Label) item);
                    isPicked[5] = true;
                    break;
                }
                if(!(isPicked[2]) && item instanceof Bend){
                    tipItems.addBend((Bend) item);
                    isPicked[2] = true;
                    break;
                }
                if(!(isPicked[6]) && item instanceof NodePort){
                    tipItems.addPort((NodePort) item);
                    isPicked[6] = true;
                }
            }while(false);
        }
        
        // processHits receives the reduced result before it is returned.
        processHits(tipItems);
        
        return tipItems;
    }
    
    public void mouseMoved(final double x, final double y){
        final boolean alternate = Settings.alternateFlow;

        HitInfo tipItems = pickTipItems(x, y);
        // If no item yields text, this stays null and null is passed to setToolTipText.
        String tipText = null;
        
        for(final Navigator nav = tipItems.items();nav.hasNode();nav.stepNext()){
           final Object item = nav.current();
           if(alternate)
               break;
           do{
            if(isNodeTipEnabled() && item instanceof Schema){
                tipText = getNodeTip((Schema)item);
                break;
             }
           if(isEdgeTipEnabled() && item instanceof Column){
               tipText = getEdgeTip((Column)item);
               break;
           }
           if(isLabelTipEnabled() && item instanceof Label){
               tipText = getLabelTip((Label)item);
               break;
           }
           if(isBendTipEnabled() && item instanceof Bend){
               tipText = getBendTip((Bend)item);
               break;
           }
           if(isGroupTipEnabled() && item instanceof NodePort){
               tipText = getGroupTip((NodePort)item);
            }   
           }while(false);
           
           // An item whose hook returns null does not end the loop, so a later item of another
           // kind can still supply the text.
           if(tipText != null){
              break;
           }
        }
        
        view.setToolTipText(tipText);
            
    }

    /**
     * Uses the text of the node's first label from its Settings. Returns null when there are no
     * labels or the text is empty.
     */
    protected String getNodeTip(final Schema node){
        final Settings settings = getGraph().getNodeSettings(node);
        String text = null;
        if(settings.labelCount() > 0){
            text = nullIfEmpty(settings.getLabel(0).getText());
        }
        return text;
    }
    
    /**
     * Uses the text of the first label on the edge's Curve, or null when there are none.
     */
    protected String getEdgeTip(final Column edge){
        final Curve curve = getGraph().getEdgeCurve(edge);
        String text = null;
        if(curve.labelCount() > 0){
            text = nullIfEmpty(curve.getLabel(0).getText());
        }
        return text;   
    }
    
    protected String getLabelTip(final Label label){
        return nullIfEmpty(label.getText());
    }
    
    protected String getBendTip(final Bend bend){
        return nullIfEmpty(bend.getText());
    }
    
    /**
     * Takes the first entry from PortLabels; a null entry or an empty collection gives no tip.
     */
    protected String getGroupTip(final NodePort group){
        
        final Collection labels = PortLabels.getLabels(group);
        String text = null;
        if(labels.size() > 0){
            final Label label = (Label)(labels.iterator().next());
            if(label != null){
                text = nullIfEmpty(label.getText());
            }
        }
        
        return text;
    }
    
    /**
     * Only the empty string becomes null; null and non-empty strings, including whitespace, pass
     * through unchanged.
     */
    private static String nullIfEmpty(final String string){
        if( string != null && string.length() < 1){
            return null;
        }
        return string;
    }
    
    public boolean isBendTipEnabled(){
        return bendTipsEnabled;
    }
    
    public void setBendTipEnabled(final boolean enable){
        bendTipsEnabled = enable;
    }
    
    public boolean isEdgeTipEnabled(){
        return edgeTipsEnabled;
    }
    
    public void setEdgeTipEnabled(final boolean enable){
        edgeTipsEnabled = enable;
    }
    
    public boolean isLabelTipEnabled(){
        return labelTipsEnabled;
    }
    
    public void setLabelTipEnabled(final boolean enable){
        labelTipsEnabled = enable;
    }
    
    public boolean isNodeTipEnabled(){
        return nodeTipsEnabled;
    }
    
    public void setNodeTipEnabled(final boolean enable){
        nodeTipsEnabled = enable;
    }
    
    public boolean isGroupTipEnabled(){
        return groupTipsEnabled;
    }
    
    public void setGroupTipEnabled(final boolean enable){
        groupTipsEnabled = enable;
    }
    
    
    // hit-test mask of the enabled tip kinds
    private int computeFlags(){
        // Each enabled kind adds its bit. For example, the defaults, node and edge, give 1 | 2 =
        // 3.
        int flags = 0;
        if(isNodeTipEnabled()){
            flags = flags | 1;
          }
          if(isLabelTipEnabled()){
              flags = flags | 0x10;
          }
          if(isEdgeTipEnabled()){
              flags = flags | 2;
          }
          if(isBendTipEnabled()){
              flags = flags | 0x20;
          }
          if(isGroupTipEnabled()){
            flags = flags | 0x40;
          }
      
          return flags;   
    }
    
    
}
