package app.table;

import app.history.Accessor;
import app.history.Column;
import app.history.Context;
import app.history.RowSet;
import app.history.Schema;
import app.table.hierarchy.Hierarchy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph with the visuals of its items: a {@link Settings} for each node and a {@link Curve} for
 * each edge, made as they are created. It tells which items it holds, selects and deselects them,
 * and may have a group hierarchy.
 */
public class GraphView extends Context implements ViewGraph, Graph {
   private final Map settings = new HashMap();
   private final TraversalOrder order = new PaintOrder();
   private Hierarchy hierarchy;
   /** The views that show this graph, and the depth of the edits begun. */
   final List views = new ArrayList();
   private int edits;
   private boolean updatePending;
   /** Run when a node's selection changes. */
   private final List selectionListeners = new ArrayList();

   public Schema createSchema() {
      Schema node = super.createSchema();
      this.settings.put(node, new Settings(node));
      return node;
   }

   public Column createColumn(Schema from, Schema to) {
      Column edge = super.createColumn(from, to);
      edge.setCurve(new Curve(edge));
      return edge;
   }

   public int nodeCount() {
      return this.schemaCount();
   }

   public Settings getNodeSettings(Schema node) {
      return (Settings)this.settings.get(node);
   }

   public Curve getEdgeCurve(Column edge) {
      return (Curve)edge.getCurve();
   }

   public Curve curveOf(Column edge) {
      return this.getEdgeCurve(edge);
   }

   public Curve getCurve(Column edge) {
      return this.getEdgeCurve(edge);
   }

   public Settings getNode(Schema node) {
      return this.getNodeSettings(node);
   }

   public Hierarchy getHierarchy() {
      return this.hierarchy;
   }

   public void setHierarchy(Hierarchy hierarchy) {
      this.hierarchy = hierarchy;
   }

   /** The order in which the view's items are painted forward and hit backward. */
   public TraversalOrder getTraversalOrder() {
      return this.order;
   }

   /**
    * That order with the items tied to the selection after the others forward, and before them
    * backward; with followParent a node is also tied through its groups.
    */
   public TraversalOrder getSelectionOrder(boolean followParent) {
      return new ReachabilityFilter(this.order, followParent);
   }

   public boolean containsNode(Schema node) {
      return node.graph() == this && node.index() >= 0;
   }

   public boolean contains(Schema node) {
      return this.containsNode(node);
   }

   public boolean containsEdge(Column edge) {
      return edge.index() >= 0 && this.containsNode(edge.source());
   }

   public boolean contains(Label label) {
      return label.owner instanceof Schema ? this.containsNode((Schema)label.owner) : this.containsEdge((Column)label.owner);
   }

   public boolean contains(Bend bend) {
      return this.containsEdge(bend.curve.column);
   }

   public boolean contains(NodePort port) {
      return this.containsNode(port.owner.node);
   }

   public boolean isNodeSelected(Schema node) {
      return this.getNodeSettings(node).selected;
   }

   public boolean isEdgeSelected(Column edge) {
      return this.curveOf(edge).selected;
   }

   public void select(Schema node, boolean selected) {
      this.getNodeSettings(node).selected = selected;
      for (Object listener : this.selectionListeners) {
         ((Runnable)listener).run();
      }
   }

   /** Runs the listener each time a node is selected or deselected. */
   public void addSelectionListener(Runnable listener) {
      this.selectionListeners.add(listener);
   }

   public void select(Column edge, boolean selected) {
      this.curveOf(edge).selected = selected;
   }

   public void select(Label label, boolean selected) {
      label.selected = selected;
   }

   public void select(Bend bend, boolean selected) {
      bend.selected = selected;
   }

   public void select(NodePort port, boolean selected) {
      port.selected = selected;
   }

   /** The selected nodes. */
   public Accessor selectedItems() {
      RowSet selected = new RowSet();
      for (Accessor nodes = this.nodes(); nodes.ok(); nodes.next()) {
         if (this.isNodeSelected(nodes.node())) {
            selected.add(nodes.node());
         }
      }
      return selected.nodeCursor();
   }

   /** Begins an edit; edits nest, and the views are updated when the outermost one ends. */
   public void beginEdit() {
      this.edits++;
   }

   public void endEdit() {
      if (--this.edits == 0 && this.updatePending) {
         this.updatePending = false;
         this.updateViews();
      }
   }

   /** Repaints the views, or marks them to be repainted at the end of the edit. */
   public void updateViews() {
      if (this.edits > 0) {
         this.updatePending = true;
         return;
      }
      for (Object view : this.views) {
         ((View)view).repaint();
      }
   }
}
