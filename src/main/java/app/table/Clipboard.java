package app.table;

import app.history.Accessor;
import app.history.Column;
import app.history.Context;
import app.history.Schema;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import javax.swing.Action;

/**
 * Copies the selection of a graph view: its copy action is enabled while something is selected, it
 * keeps the copied nodes and edges, and tells its paste action where to paste.
 */
class Clipboard {
   private final GraphView view;
   private final Action pasteAction;
   private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
   private boolean selectionEmpty;
   private Context contents;

   Clipboard(GraphView view, Action pasteAction) {
      this.view = view;
      this.pasteAction = pasteAction;
      this.selectionEmpty = !view.selectedItems().ok();
      view.addSelectionListener(this::selectionChanged);
   }

   GraphView getGraphView() {
      return this.view;
   }

   Action getPasteAction() {
      return this.pasteAction;
   }

   /** An action that copies the view's selection here. */
   Action createCopyAction() {
      return new CopyAction(this);
   }

   boolean isSelectionEmpty() {
      return this.selectionEmpty;
   }

   void addPropertyChangeListener(PropertyChangeListener listener) {
      this.listeners.addPropertyChangeListener(listener);
   }

   /** Looks at the view's selection again and tells the listeners when it has become empty or not. */
   void selectionChanged() {
      boolean old = this.selectionEmpty;
      this.selectionEmpty = !this.view.selectedItems().ok();
      this.listeners.firePropertyChange("selectionEmpty", old, this.selectionEmpty);
   }

   Object createLocation(double x, double y) {
      return new Point2D.Double(x, y);
   }

   /** Keeps a copy of the nodes and the edges between them. */
   void copy(GraphView view, Accessor selection) {
      this.contents = new GraphCopier(new ForwardingFactory(this, new DefaultCopyFactory())).copy(view, selection);
   }

   /** The last copy, or null. */
   Context getContents() {
      return this.contents;
   }

   /** A new schema with the name of the one copied. */
   Schema copySchema(Context context, Schema schema) {
      Schema copy = context.createSchema();
      copy.setName(schema.getName());
      return copy;
   }

   Column copyColumn(Context context, Schema source, Schema target, Column column) {
      return context.createColumn(source, target);
   }
}
