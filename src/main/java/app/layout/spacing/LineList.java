package app.layout.spacing;

import app.layout.NodeGroup;

import java.util.ArrayList;

/**
 * The lines of a layout in order, each a group of nodes.
 */
class LineList extends ArrayList {

  int lineCount() {
    return size();
  }

  NodeGroup lineAt(final int i) {
    return (NodeGroup) get(i);
  }
}
