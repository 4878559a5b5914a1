package app.layout.spacing;

import app.layout.LayoutGraph;

/**
 * A pass over the graph, its lines and the node attributes.
 */
public interface LayoutPass {
  
  /**
   * @param g
   *          Model.
   * @param l
   *          Lines.
   * @param n
   *          Node attrs.
   */
  void run(LayoutGraph g, LineList l, Attributes n);
}
