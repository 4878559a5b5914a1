/*
 * Lets a caller block until the user clicks. getClickedNode waits for a click on a node and
 * returns it; awaitClick waits for any click. A press and release less than 2 apart counts as a
 * click. Both wait on this object's monitor, and mouseReleasedLeft ends the wait by setting
 * STATE_DONE in resetState. They must therefore run on a thread other than the one delivering
 * mouse events. The starting state STATE_DONE ignores releases until one of them is called.
 */
package app.table;

import app.history.Schema;

public class ClickSelector extends ViewMode{
    
    double pressX;
    double pressY;
    
    boolean clickActive;
    Schema clickedNode;
    
    private static final int STATE_IDLE = 0;
    private static final int STATE_ARMED = 1;
    private static final int STATE_DONE = 2;
    
    private int state;
    
    private static final long KEY = Keys.create(779543969447025825L, 8130537893424223354L, null).derive(241414864312300L);
    
    public ClickSelector(){
        super();
        state = STATE_DONE;
    }
    
    public void mousePressedLeft(double x, double y){
        pressX = x;
        pressY = y;
    }
    
    private boolean isWithinClickRadius(final double x, final double y){
        final double dx = pressX - x;
        final double dy = pressY - y;
        
        final double sx = dx * dx;
        final double sy = dy * dy;
        
        // The zero check catches a release at exactly the press point. For example, press (10,10)
        // and release (11,11) are about 1.41 apart and count as a click; (12,10) is exactly 2
        // apart and does not.
        return (sx + sy <= 0) || ( (Math.sqrt(sx + sy)) < 2);
    }
    
    private synchronized void resetState(){
        try{
            state = STATE_DONE;
            
            // notifyAll wakes every thread blocked in getClickedNode or awaitClick so each can
            // re-check state.
            this.notifyAll();
        }catch(final Exception e){
            e.printStackTrace(System.err);
            
        }
    }
    
    public synchronized void mouseReleasedLeft(final double x, final double y){
        if(isWithinClickRadius(x, y)){
            // STATE_IDLE falls through to the hit test, STATE_ARMED ends awaitClick without a hit
            // test, and STATE_DONE ignores the release.
            switch(state){
                case STATE_IDLE :   break;
                
                case STATE_ARMED :  resetState();
                                                  
                                                  if(Settings.alternateFlow)
                                                     break;
                
                                                  return;
                    
                default : return;
             }
            clickedNode = view.hitTest(x, y, 1, true).firstNode();
            // A release over empty space sets clickedNode to null but leaves the state unchanged,
            // so getClickedNode keeps waiting.
            if(clickedNode != null)
               resetState();
        }
    }
        
    public synchronized Schema getClickedNode(){
        final long key = KEY ^ 0x3206253c99b9L;
        final boolean alternate = Settings.alternateFlow;
        
        // STATE_IDLE arms node picking. The loop re-checks state after each wake because wait can
        // return before a click has finished it.
        state = STATE_IDLE;
        
        while(state != STATE_DONE){
           if(alternate)
               break;
           try{
              this.wait();
           }catch(final Exception e){
              System.out.println("bummer! getClickedNode. "+e);
           }
        }
        return clickedNode;
    }
    
    public synchronized void awaitClick(){
        final boolean alternate = Settings.alternateFlow;
        
            state = STATE_ARMED;
            
            while(state != STATE_DONE){
                try{
                    this.wait();
                }catch(final Exception e){
                    e.printStackTrace(System.err);
                    if(alternate)
                        break;
                 }
            }
        
    }
       
}
