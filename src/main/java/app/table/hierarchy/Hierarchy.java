package app.table.hierarchy;

import app.history.Accessor;
import app.history.RowSet;
import app.history.Schema;
import app.table.history.TreeModel;
import b.h.b.Navigator;
import java.util.HashMap;
import java.util.Map;

/**
 * The group hierarchy of a view: the group each node lies in, and the children of each group in
 * the order they were put in. A node is put into one group once.
 */
public class Hierarchy implements Navigator, TreeModel {
   private final Map parents = new HashMap();
   private final Map children = new HashMap();

   /** Puts the node into the group. */
   public void setParent(Schema node, Schema group) {
      this.parents.put(node, group);
      ((RowSet)this.children.computeIfAbsent(group, key -> new RowSet())).add(node);
   }

   /** The group the node lies in, or null for a node at the top. */
   public Schema getParentNode(Schema node) {
      return (Schema)this.parents.get(node);
   }

   public Schema parentOf(Schema node) {
      return this.getParentNode(node);
   }

   public boolean hasChildren(Schema node) {
      return this.children.containsKey(node);
   }

   public Schema child(Schema node) {
      return this.hasChildren(node) ? (Schema)((RowSet)this.children.get(node)).first() : null;
   }

   public Accessor childrenOf(Schema node) {
      return ((RowSet)this.children.getOrDefault(node, new RowSet())).nodeCursor();
   }

   public boolean connects(Schema group, Schema node) {
      for (Schema parent = this.getParentNode(node); parent != null; parent = this.getParentNode(parent)) {
         if (parent == group) {
            return true;
         }
      }
      return false;
   }
}
