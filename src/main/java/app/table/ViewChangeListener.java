/*
 * A callback notified with the ViewPane that has just become the current view.
 */
package app.table;

public interface ViewChangeListener {

    public void currentViewChanged(ViewPane newView);
        
}
