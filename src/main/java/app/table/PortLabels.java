package app.table;

import java.util.Collection;

/**
 * Reads the labels of a node port.
 */
final class PortLabels {
   private PortLabels() {
   }

   static Collection getLabels(NodePort port) {
      return port.labels;
   }
}
