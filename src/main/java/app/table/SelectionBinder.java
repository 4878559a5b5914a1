package app.table;

import app.history.Context;
import app.history.ValueAccessor;
import java.beans.PropertyChangeEvent;

/**
 * Keeps the selection of an edit view's graph readable on the context that the view edits, as the
 * data provider under BINDING_KEY, also when the view gets another context.
 */
class SelectionBinder {
   static final Object BINDING_KEY = "selection";

   final EditView view;
   private final ValueAccessor listener;

   SelectionBinder(EditView view) {
      this.view = view;
      this.listener = GraphWalker.createSelectionCursor(view.getGraph());
      PropertyRebindListener rebind = new PropertyRebindListener(this);
      view.addPropertyChangeListener("context", rebind);
      // bind to the context the view has now, as if it had just got it
      rebind.propertyChange(new PropertyChangeEvent(view, "context", null, view.getContext()));
   }

   static ValueAccessor getListener(SelectionBinder binder) {
      return binder.listener;
   }

   /** The binding on the context, or null. */
   static ValueAccessor findListener(Context context) {
      return context.getProperty(BINDING_KEY);
   }
}
