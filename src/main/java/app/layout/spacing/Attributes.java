package app.layout.spacing;

import app.history.Schema;

/**
 * The node attributes of a layout: the type of each node.
 */
interface Attributes {

  NodeType typeOf(Schema node);
}
