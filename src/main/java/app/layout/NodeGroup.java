package app.layout;

import app.history.NodeList;

/**
 * A group of layout nodes in order, such as the nodes on one line.
 */
public class NodeGroup {
   private final NodeList nodes = new NodeList();

   public NodeList nodes() {
      return this.nodes;
   }
}
