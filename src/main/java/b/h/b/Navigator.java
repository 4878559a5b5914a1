package b.h.b;

import app.history.Accessor;
import app.history.Schema;
import app.table.GraphView;

/**
 * A view's group hierarchy as a walk over group nodes reads it.
 */
public interface Navigator {
   /** The hierarchy of the view, or null when it has none. */
   static Navigator of(GraphView view) {
      return view.getHierarchy();
   }

   /** Whether the node is a group with at least one child; false for null. */
   boolean hasChildren(Schema node);

   /** The first child of the node, or null when it has none. */
   Schema child(Schema node);

   /** The children of the node, in the order they were put in. */
   Accessor childrenOf(Schema node);

   /** Whether the node lies inside the group, at any depth. */
   boolean connects(Schema group, Schema node);
}
