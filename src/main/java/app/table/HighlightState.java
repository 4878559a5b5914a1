/*
 * Holds one highlight state of a layer as five plain flags with getters and setters, plus an
 * iterator over the view's items that fall in this state. The iterator asks the owner whether this
 * object is its secondary state. It then filters the graph's forward traversal so that a node or
 * edge passes only when its selection equals that answer: selected items for the secondary state,
 * unselected ones otherwise.
 */
package app.table;

import app.history.Column;
import app.history.Schema;
import app.util.FilterIterator;
import java.util.Iterator;

/**
 * One highlight state of a layer with its flags. The layer's primary state holds the items of a
 * view that are not selected, its secondary state those that are.
 */
class HighlightState implements StateView {
   private final Highlightable owner;
   private boolean enabled;
   private boolean visible;
   private boolean locked;
   private boolean selected;
   private boolean highlighted;

   HighlightState(Highlightable owner) {
      this.owner = owner;
   }

   public Iterator iterator(View view, int typeMask) {
      GraphView graph = view.getGraph();
      // Compared by identity, so any state the owner does not return as secondary lists the
      // unselected items.
      boolean secondary = this.owner.getSecondaryState() == this;
      // Any item that is not a Schema is cast to Column and checked as an edge.
      return new FilterIterator(graph.getTraversalOrder().iterateForward(graph, typeMask),
            item -> (item instanceof Schema ? graph.isNodeSelected((Schema)item)
                  : graph.isEdgeSelected((Column)item)) == secondary);
   }

   boolean isEnabled() {
      return this.enabled;
   }

   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   boolean isVisible() {
      return this.visible;
   }

   void setVisible(boolean visible) {
      this.visible = visible;
   }

   boolean isLocked() {
      return this.locked;
   }

   void setLocked(boolean locked) {
      this.locked = locked;
   }

   boolean isSelected() {
      return this.selected;
   }

   void setSelected(boolean selected) {
      this.selected = selected;
   }

   boolean isHighlighted() {
      return this.highlighted;
   }

   void setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
   }
}
