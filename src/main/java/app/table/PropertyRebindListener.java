/*
 * On a change, drops the binder's listener from the old Context under BINDING_KEY and puts it on
 * the view's current context unless a listener is already found there.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import app.history.Context;

class PropertyRebindListener implements PropertyChangeListener {
    private final SelectionBinder binder;
    
    PropertyRebindListener(SelectionBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        Context context = (Context) event.getOldValue();
        if (context != null) {
            // Compared by identity, so a different listener stored under the key is left in place.
            if (context.getProperty(SelectionBinder.BINDING_KEY) == SelectionBinder.getListener(this.binder))
                context.removeProperty(SelectionBinder.BINDING_KEY);
        }
        if (SelectionBinder.findListener(this.binder.view.getContext()) == null)
            this.binder.view.getContext().setProperty(SelectionBinder.BINDING_KEY, SelectionBinder.getListener(this.binder));
    }
}
