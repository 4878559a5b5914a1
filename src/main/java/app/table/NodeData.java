package app.table;

import app.history.Schema;

/**
 * A node offered for drag and drop.
 */
class NodeData {
   final Schema node;

   NodeData(Schema node) {
      this.node = node;
   }
}
