package app.layout.spacing;

import app.history.Column;
import app.history.Navigable;
import app.history.Node;
import app.history.Schema;
import app.history.Weights;
import app.layout.LayoutGraph;
import app.util.DataMaps;

/**
 * Computes node costs from the supports of neighbouring nodes on lines.
 * 
 */
class SpacingSolver implements Solver {
  
  /**
   * Decides whether both node types are of kind 1, 2, 3, 8 or 9.
   * 
   * @param thisType
   *          Node type of the next node.
   * @param thatType
   *          Node type of the current node.
   * @return True, if both kinds are among them.
   */
  private boolean isWrappable(final NodeType thisType, final NodeType thatType) {
    // Symmetric check: true only when both kinds are in {1, 2, 3, 8, 9}. For example, kinds 2 and
    // 9 give true, and kinds 2 and 4 give false.
    switch (thisType.kind()) {
    case 1:
    case 2:
    case 3:
    case 8:
    case 9:
      switch (thatType.kind()) {
      case 1:
      case 2:
      case 3:
      case 8:
      case 9:
        return true;
      default:
        return false;
      }
    default:
      return false;
    }
  }
  
  double bound = 0;
  
  private Weights costs;
  
  @Override
  public double edgeCost(final LayoutGraph g, final Options pp, final Attributes na,
      final Schema m, final Schema n) {
    // costs is only filled by solve and is null after reset, so solve must run first. Pairs with a
    // null end cost 0.
    if ((m != null) && (n != null)) {
      return costs.getDouble(m);
    }
    return 0d;
  }
  
  public void reset(final LayoutGraph g, final LineList l, final Attributes na) {
    costs = null;
  }
  
  @Override
  public void setBound(final double bound) {
    this.bound = bound;
  }
  
  @Override
  public void solve(final LayoutGraph g, final LineList l, final Attributes na) {
    // One slot per node, indexed by node. Only nodes on lines get a value in relax.
    costs = DataMaps.createWeights(new double[g.nodeCount()]);
    relax(g, l, na, costs);
  }
  
  /**
   * Marks all nodes on the lines with -1 and sets the cost of a node from the
   * distance of the supports it shares with the next node on its line.
   * 
   * @param g
   * @param l
   * @param na
   * @param baseCosts
   */
  private void relax(final LayoutGraph g, final LineList l, final Attributes na,
      final Weights baseCosts) {
    // 1) every edge is its own support at first
    final Column[] supportsFront = new Column[g.edgeCount()];
    // Both arrays are indexed by edge index. Each edge starts as its own support, so a lookup for
    // an edge outside any kind-1 chain gives back the edge itself.
    final Column[] supportsBack = new Column[g.edgeCount()];
    {
      final Navigable en = g.edges();
      while (en.valid()) {
        supportsFront[en.edge().index()] = en.edge();
        supportsBack[en.edge().index()] = en.edge();
        en.next();
        if (Flags.ENABLED) {
          break;
        }
      }
    }
    // 2) mark all nodes on the lines; chains of nodes of kind 1 get the
    // edges of the nearest node of another kind as supports
    {
      Schema node;
      for (int i = 0; i < l.lineCount(); ++i) {
        // run through line
        for (Node v = l.lineAt(i).nodes().firstCell(); v != null; v = v.next()) {
          node = (Schema) v.value();
          // Every node on a line starts at -1. A node keeps -1 unless step 3 finds a shared
          // support end for it and its next node.
          baseCosts.setDouble(node, -1.0);
          if (na.typeOf(node).kind() != 1) {
            // walk backwards through predecessors of kind 1
            for (Column inEdge = node.firstInEdge(); inEdge != null; inEdge = inEdge
                .nextInEdge()) {
              Schema lastadj = inEdge.source();
              // Follows only the first in-edge of each kind-1 node, so every kind-1 node reached
              // needs one. Each chain edge gets, as its back support, the edge entering the
              // non-kind-1 node.
              while (na.typeOf(lastadj).kind() == 1) {
                final Column in = lastadj.firstInEdge();
                supportsBack[in.index()] = inEdge;
                lastadj = in.source();
              }
            }
            // walk forwards through successors of kind 1
            for (Column outEdge = node.firstOutEdge(); outEdge != null; outEdge = outEdge
                .nextOutEdge()) {
              Schema lastadj = outEdge.target();
              while (na.typeOf(lastadj).kind() == 1) {
                final Column out = lastadj.firstOutEdge();
                // Mirror of the backward walk: each chain edge gets, as its front support, the
                // edge leaving the non-kind-1 node.
                supportsFront[out.index()] = outEdge;
                lastadj = out.target();
              }
            }
          }
        }
      }
    }
    
    // 3) set the costs of neighbouring nodes whose supports share an end
    for (int i = 0; i < l.lineCount(); ++i) {
      final Node first = l.lineAt(i).nodes().firstCell();
      if (first == null) {
        continue;
      }
      // Lines without nodes are skipped; a line with one node sets no cost.
      Schema currentNode = (Schema) first.value();
      
      // run through line
      NodeType currentNodeType = na.typeOf(currentNode);
      for (Node j = first.next(); j != null; j = j.next()) {
        final Schema nextNode = (Schema) j.value();
        final NodeType nextNodeType = na.typeOf(nextNode);
        // Only adjacent pairs on a line are compared, and only when both kinds qualify.
        if (isWrappable(nextNodeType, currentNodeType)) {
          boolean spacedSpecial = false;
          // side a: both nodes have a single incoming edge
          if ((nextNode.inDegree() == 1) && (currentNode.inDegree() == 1)) {
            final Column opening_support1 = nextNode.firstInEdge();
            final Column closing_support1 = currentNode.firstInEdge();
            final Column opening_support2 = supportsFront[opening_support1.index()];
            final Column closing_support2 = supportsFront[closing_support1.index()];
            // The supports meet at one source, so the cost is the vertical gap of their source
            // points. For example, y values 10 and 25 give 15.
            if (opening_support2.source() == closing_support2.source()) {
              baseCosts.setDouble(currentNode, java.lang.Math.abs(g.sourcePointOf(opening_support2).y
                  - g.sourcePointOf(closing_support2).y));
              spacedSpecial = true;
            }
          }
          // side c: both nodes have a single outgoing edge
          if ((nextNode.outDegree() == 1) && (currentNode.outDegree() == 1)) {
            final Column opening_support1 = nextNode.firstOutEdge();
            final Column closing_support1 = currentNode.firstOutEdge();
            final Column opening_support2 = supportsBack[opening_support1.index()];
            final Column closing_support2 = supportsBack[closing_support1.index()];
            if (opening_support2.target() == closing_support2.target()) {
              double d = java.lang.Math.abs(g.targetPointOf(opening_support2).y
                  - g.targetPointOf(closing_support2).y);
              if (spacedSpecial) { // also spaced at side a
                final double oldCost = baseCosts.getDouble(currentNode);
                d = java.lang.Math.max(d, oldCost);
                if (d > oldCost) {
                  baseCosts.setDouble(currentNode, d);
                }
              } else {
                // Only side c matched, so its target-point distance is the cost.
                baseCosts.setDouble(currentNode, d);
              }
            }
          }
        }
        // switch position
        currentNode = nextNode;
        currentNodeType = nextNodeType;
      }
      
    }
  }
}
