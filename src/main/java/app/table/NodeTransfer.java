package app.table;

import app.history.Schema;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Drag and drop of nodes within the program, under one flavor.
 */
final class NodeTransfer {
   private static final DataFlavor flavor = new DataFlavor(NodeData.class, "Node");

   private NodeTransfer() {
   }

   static DataFlavor getFlavor() {
      return flavor;
   }

   /** The node, ready to be dragged. */
   static Transferable offer(Schema node) {
      return new NodeTransferable(new NodeData(node));
   }
}
