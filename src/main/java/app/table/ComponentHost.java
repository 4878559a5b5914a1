package app.table;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts components in a container: it hears of each child added to the container or removed, and
 * keeps those in the container in the order they came.
 */
class ComponentHost {
   final List children = new ArrayList();

   ComponentHost(Container container) {
      container.addContainerListener(new ContainerChildListener(this));
   }

   void onChildAdded(Component child) {
      this.children.add(child);
   }

   void onChildRemoved(Component child) {
      this.children.remove(child);
   }
}
