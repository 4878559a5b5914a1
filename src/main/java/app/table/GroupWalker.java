package app.table;

import app.history.Accessor;
import app.history.Column;
import app.history.FieldSet;
import app.history.Schema;
import app.table.hierarchy.Hierarchy;
import java.util.ArrayDeque;
import java.util.BitSet;

/**
 * A breadth-first walk over the groups of a hierarchy, from a start group along the edges that
 * leave the members of each group reached. Every node that the walk reaches must lie in a group.
 */
final class GroupWalker {
   final Hierarchy hierarchy;
   /** The groups reached, by index. */
   final BitSet visited = new BitSet();
   /** The edges handed over by the current {@link EdgeIterator} and not yet taken. */
   final ArrayDeque queue = new ArrayDeque();
   private final Schema start;

   GroupWalker(Hierarchy hierarchy, Schema start) {
      this.hierarchy = hierarchy;
      this.start = start;
   }

   static Schema getStartNode(GroupWalker walker) {
      return walker.start;
   }

   void enqueue(Column edge) {
      this.queue.add(edge);
   }

   /**
    * Walks the groups and returns the edges taken, in walk order: the one edge by which each group
    * was first reached, and every edge back into the start group.
    */
   FieldSet walk() {
      FieldSet taken = new FieldSet();
      ArrayDeque groups = new ArrayDeque();
      this.visited.set(this.start.index());
      groups.add(this.start);
      while (!groups.isEmpty()) {
         Schema group = (Schema)groups.poll();
         for (Accessor members = this.hierarchy.childrenOf(group); members.hasNode(); members.next()) {
            IncrementalStep step = new EdgeIterator(this, group, members.node());
            boolean done;
            do {
               done = step.advance();
               while (!this.queue.isEmpty()) {
                  Column edge = (Column)this.queue.poll();
                  Schema target = this.hierarchy.getParentNode(edge.target());
                  taken.add(edge);
                  if (!this.visited.get(target.index())) {
                     this.visited.set(target.index());
                     groups.add(target);
                  }
               }
            } while (!done);
         }
      }
      return taken;
   }
}
