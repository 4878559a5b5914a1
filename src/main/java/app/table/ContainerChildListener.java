/*
 * Forwards each AWT container event for a child component being added or removed to the
 * ComponentHost, passing along the child that changed.
 */
package app.table;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

final class ContainerChildListener implements ContainerListener{
   
   private final ComponentHost  host;
 
   ContainerChildListener(final ComponentHost host){
        this.host = host;
   }
    
    public void componentRemoved(final ContainerEvent e){
        host.onChildRemoved(e.getChild());
    }
    
    public void componentAdded(final ContainerEvent e){
        host.onChildAdded(e.getChild());
    }

}
