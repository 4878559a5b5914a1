package app.layout.spacing;

import app.geom.Point;
import app.history.Column;
import app.history.Node;
import app.history.NodeList;
import app.history.Schema;
import app.layout.LayoutGraph;

import java.util.HashSet;

/**
 * Collects the segments of a point sequence relative to a lower and an upper
 * bound and assigns positions taken from these segments to nodes.
 * 
 */
class LineBreaker {
  
  /**
   * Collects the candidate segments of the specified points.
   * 
   * @param nodes
   */
  private void collectCandidates(final NodeList nodes) {
    // initialize output segment list
    candidates = new NodeList();
    
    // no nodes: done
    if (nodes.isEmpty()) {
      // With no points, the candidate list stays empty and both counters stay 0.
      return;
    }
    
    Segment currentSegment = null;
    // first start point
    Point pPrevious = (Point)nodes.firstCell().value();
    // points between the bounds
    final NodeList vList = new NodeList();
    // Only points strictly between the bounds collect as inside points.
    if ((pPrevious.x > lowerBound) && (pPrevious.x < upperBound)) {
      vList.add(pPrevious);
    }
    // Holds points already put into a segment, so addUnvisited never puts them in a second
    // segment.
    final HashSet visited = new HashSet();
    Point pCurrent;
    for (Node inode = nodes.firstCell().next(); inode != null; inode = inode
        .next()) {
      pCurrent = (Point)inode.value();
      // Bounds are tested with mixed strict and inclusive checks. A point exactly on a bound can
      // match no branch and is then not collected.
      if ((pPrevious.x < lowerBound) && (pCurrent.x > lowerBound)
          && (pCurrent.x <= upperBound)) { // entering from below
        vList.add(pCurrent);
        // An open segment that earlier left below is closed here, so both crossings and the inside
        // points between them form one segment.
        if ((currentSegment != null) && (!Segment.isCut(currentSegment))
            && (Segment.isCuttingLimitEnd(currentSegment))) {
          closeSegment(Segment.endOf(currentSegment), pPrevious,
              vList, visited, true, true, true);
          currentSegment = null;
        } else {
          currentSegment = addCandidate(pPrevious, pCurrent, null,
              true, false, visited);
        }
      } else if ((pCurrent.x < lowerBound) && (pPrevious.x > lowerBound)
          && (pPrevious.x <= upperBound)) { // leaving below
        if ((currentSegment != null) && (!Segment.isCut(currentSegment))
            && (Segment.isCuttingLimitEnd(currentSegment))) {
          closeSegment(Segment.endOf(currentSegment), pCurrent,
              vList, visited, true, true, true);
          currentSegment = null;
        } else {
          // The last inside point is the exit point and goes into the new segment. The points
          // before it become their own segment.
          if (!vList.isEmpty()) {
            vList.removeCell(vList.lastCell());
            addUnvisited(vList, visited);
            vList.clear();
          }
          currentSegment = addCandidate(pCurrent, pPrevious, null,
              true, false, visited);
        }
      } else if ((pPrevious.x > upperBound) && (pCurrent.x >= lowerBound)
          && (pCurrent.x < upperBound)) { // entering from above
        vList.add(pCurrent);
        if ((currentSegment != null) && (Segment.isCut(currentSegment))
            && (!Segment.isCuttingLimitEnd(currentSegment))) {
          closeSegment(pPrevious, Segment.startOf(currentSegment),
              vList, visited, true, true, false);
          currentSegment = null;
        } else {
          currentSegment = addCandidate(pCurrent, pPrevious, null,
              false, true, visited);
        }
      } else if ((pCurrent.x > upperBound) && (pPrevious.x >= lowerBound)
          && (pPrevious.x < upperBound)) { // leaving above
        if ((currentSegment != null) && (Segment.isCut(currentSegment))
            && (!Segment.isCuttingLimitEnd(currentSegment))) {
          closeSegment(pCurrent, Segment.startOf(currentSegment),
              vList, visited, true, true, false);
          currentSegment = null;
        } else {
          if (!vList.isEmpty()) {
            vList.removeCell(vList.lastCell());
            addUnvisited(vList, visited);
            vList.clear();
          }
          currentSegment = addCandidate(pPrevious, pCurrent, null,
              false, true, visited);
        }
      } else if ((pPrevious.x < lowerBound) && (pCurrent.x > upperBound)) {
        // crossing both bounds upwards
        addCandidate(pPrevious, pCurrent, null, true, true, visited);
        currentSegment = null;
      } else if ((pPrevious.x > upperBound) && (pCurrent.x < lowerBound)) {
        // crossing both bounds downwards
        addCandidate(pCurrent, pPrevious, null, true, true, visited);
        currentSegment = null;
      } else if ((pCurrent.x > lowerBound) && (pCurrent.x < upperBound)) {
        vList.add(pCurrent);
      }
      pPrevious = pCurrent; // set pPrevious to pCurrent
    }
    // Inside points left at the end become one plain segment.
    if (!vList.isEmpty()) { // not visited nodes on line, add segment
      addUnvisited(vList, visited);
    }
  }
  
  /**
   * Adds a segment holding the points of nodes1 that are not yet visited.
   * 
   * @param nodes1
   * @param visited
   */
  private void addUnvisited(final NodeList nodes1, final HashSet visited) {
    final NodeList vList = new NodeList();
    for (int i = 0; i < nodes1.size(); ++i) {
      final Point p = (Point)nodes1.get(i);
      if (!visited.contains(p)) {
        vList.add(p);
      }
    }
    if (!vList.isEmpty()) {
      addCandidate(null, null, vList, false, false, visited);
    }
  }
  
  /**
   * Replaces the last candidate by a segment from pCurrent to nodes1 holding
   * the points of nodes2.
   * 
   * @param nodes1
   * @param pCurrent
   * @param nodes2
   * @param visited
   * @param cuttingLimitEnd
   * @param cut
   * @param isStart
   *          reverse nodes2 first
   */
  private void closeSegment(final Point nodes1, final Point pCurrent,
      final NodeList nodes2, final HashSet visited, final boolean cuttingLimitEnd,
      final boolean cut, final boolean isStart) {
    // Replaces the open segment, which must be the last candidate. Every call passes both flags
    // true, so one open count turns into a closed count.
    candidates.removeCell(candidates.lastCell());
    openCount--;
    if (isStart) {
      nodes2.reverse();
    }
    addCandidate(pCurrent, nodes1, nodes2, cuttingLimitEnd, cut,
        visited);
    // Empties the caller's inside-point list for the next run.
    nodes2.clear();
  }
  
  /**
   * @param nodes1
   * @param pCurrent
   * @param nodes2
   * @param cuttingLimitEnd
   * @param cut
   * @param visited
   * @return new segment
   */
  private Segment addCandidate(final Point nodes1, final Point pCurrent,
      final NodeList nodes2, final boolean cuttingLimitEnd, final boolean cut,
      final HashSet visited) {
    final Segment currentSegment = new Segment(nodes1, pCurrent,
        nodes2, cuttingLimitEnd, cut);
    candidates.add(currentSegment);
    if (nodes1 != null) {
      visited.add(nodes1);
    }
    if (pCurrent != null) {
      visited.add(pCurrent);
    }
    if ((nodes2 != null) && (!nodes2.isEmpty())) {
      for (int i = 0; i < nodes2.size(); ++i) {
        visited.add(nodes2.get(i));
      }
    }
    // Both flags count as closed, one flag as open, and none is counted in neither.
    if (cuttingLimitEnd && cut) {
      closedCount++;
      return currentSegment;
    }
    if (cut || cuttingLimitEnd) {
      openCount++;
    }
    return currentSegment;
  }
  
  private NodeList candidates;
  
  private int openCount, closedCount;
  
  private final LayoutGraph model;
  
  private final double lowerBound, upperBound, target;
  
  /**
   * Returns the number of candidates for line segments.
   * 
   * @return the number of candidates for line segments
   */
  private int candidateCount() {
    return candidates.size();
  }
  
  /**
   * Filters the candidates according to the number of open and closed segments.
   * 
   * @param minOpen
   *          Needed minimum number of segments.
   * @param addClosed
   *          Keep only closed segments, if there are enough of them?
   * @return The filtered list of candidate line segments.
   */
  private NodeList filterCandidates(final int minOpen,
      final boolean addClosed) {
    // For example, with minOpen 2, one closed and two open segments fall through to the
    // cut-or-limit-end filter.
    if (addClosed && (closedCount >= minOpen)) {
      // keep the closed segments only
      final NodeList filteredNodeList = new NodeList();
      for (Node n = candidates.firstCell(); n != null; n = n.next()) {
        Segment s = (Segment)n.value();
        if (Segment.isClosed(s)) {
          filteredNodeList.add(s);
        }
      }
      return filteredNodeList;
    }
    if (closedCount + openCount >= minOpen) {
      // keep the segments that are cut or cut at a limit end
      final NodeList filteredNodeList = new NodeList();
      for (Node n = candidates.firstCell(); n != null; n = n.next()) {
        Segment s = (Segment)n.value();
        if (Segment.isCut(s) || Segment.isCuttingLimitEnd(s)) {
          filteredNodeList.add(s);
        }
      }
      return filteredNodeList;
    }
    // Returns the breaker's own list, so later removals in assignBreaks shrink candidateCount.
    return candidates;
  }
  
  LineBreaker(final LayoutGraph g, final NodeList nodes, final double lowerBound,
      final double upperBound, final double target) {
    model = g;
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    this.target = target;
    this.openCount = this.closedCount = 0;
    // Candidates are computed once here, for fixed bounds.
    collectCandidates(nodes);
  }
  
  /**
   * 
   * @param source
   * @param target
   * @param pNode
   * @param visited
   * @param column
   * @param minOpen
   *          Minimum number of segments.
   * @param addClosed
   *          Try the predecessors first?
   */
  private void assignBreaks(final Schema source, final Schema target,
      final Schema pNode, final HashSet visited, final Column column,
      final int minOpen, final boolean addClosed) {
    // filter before the assignments are done
    final NodeList filteredCandidates = filterCandidates(minOpen,
        (target != null) && (source == null) && (pNode == null));
    
    // A null port starts as assigned and is never given a position. The flag names follow the
    // code, not the port they guard.
    boolean targetAssigned = source == null;
    boolean successorAssigned = pNode == null;
    boolean sourceAssigned = target == null;
    
    // Nearest-to-predecessor placement needs more candidates than minOpen. It skips predecessors
    // that are column ends or already visited.
    if (addClosed && (filteredCandidates.size() > minOpen)) {
      final Schema columnSource = column.source(), columnTarget = column.target();
      Schema predecessor;
      
      if ((source != null) && (source.firstInEdge() != null)
          && ((predecessor = source.firstInEdge().source()) != columnSource)
          && (predecessor != columnTarget) && (!visited.contains(predecessor))) {
        targetAssigned = true;
        assignNearest(source, visited, filteredCandidates, model.positionOf(predecessor));
      }
      if ((pNode != null) && (pNode.firstInEdge() != null)
          && ((predecessor = pNode.firstInEdge().source()) != columnSource)
          && (predecessor != columnTarget) && (!visited.contains(predecessor))) {
        successorAssigned = true;
        assignNearest(pNode, visited, filteredCandidates, model.positionOf(predecessor));
      }
      if ((target != null) && (target.firstInEdge() != null)
          && ((predecessor = target.firstInEdge().source()) != columnSource)
          && (predecessor != columnTarget) && (!visited.contains(predecessor))) {
        sourceAssigned = true;
        assignNearest(target, visited, filteredCandidates, model.positionOf(predecessor));
      }
    }
    // Remaining ports take the first, last or middle candidate, and each assignment removes what
    // it uses. Enough candidates must be left for each port.
    if (!targetAssigned) {
      assignTo(source, visited, (Segment)filteredCandidates.first());
      filteredCandidates.removeCell(filteredCandidates.firstCell());
    }
    if (!successorAssigned) {
      assignTo(pNode, visited, (Segment)filteredCandidates.last());
      filteredCandidates.removeCell(filteredCandidates.lastCell());
    }
    if (!sourceAssigned) {
      if ((source != null) && (pNode == null)) {
        assignTo(target, visited, (Segment)filteredCandidates.first());
      } else if ((source == null) && (pNode != null)) {
        assignTo(target, visited, (Segment)filteredCandidates.last());
      } else {
        // Middle by index. For example, size 5 picks index 2.
        assignTo(target, visited, (Segment)filteredCandidates
            .get(filteredCandidates.size() / 2));
      }
    }
  }
  
  /**
   * Assigns the position of the candidate nearest to the specified position
   * and removes that candidate.
   * 
   * @param port
   * @param visited
   * @param candidates
   * @param position
   */
  private void assignNearest(final Schema port, final HashSet visited,
      final NodeList candidates, final double position) {
    double minDiff = Double.MAX_VALUE, minPos = Double.MAX_VALUE;
    Node minLine = null;
    for (Node temp = candidates.firstCell(); temp != null; temp = temp
        .next()) {
      final Segment segEl = (Segment)temp.value();
      final double p = Segment.positionOf(segEl, lowerBound, upperBound,
          target);
      final double diff = java.lang.Math.abs(position - p);
      // The strict comparison keeps the earliest of equal distances, and an exact match stops the
      // search.
      if (diff < minDiff) {
        minLine = temp;
        minPos = p;
        minDiff = diff;
        if (minDiff == 0) {
            break;
        }
      }
    }
    candidates.removeCell(minLine);
    // The position is set before propagating along the first in-edge, so the propagation starts
    // from the new value.
    model.setPosition(port, minPos, target);
    Propagator.propagate(model, visited, port, port.firstInEdge(),
        minPos);
  }
  
  /**
   * @param port
   * @param visited
   * @param minElement
   */
  private void assignTo(final Schema port, final HashSet visited, final Segment minElement) {
    final double position = Segment.positionOf(minElement, lowerBound, upperBound,
        target);
    model.setPosition(port, position, target);
    Propagator.propagate(model, visited, port, port.firstInEdge(), position);
  }

  /**
   * Static entry points for package callers.
   */
  static int candidateCountOf(LineBreaker o) {
    return o.candidateCount();
  }

  static void assignBreaksOf(LineBreaker o, Schema source, Schema target, Schema pNode, HashSet visited, Column column, int minOpen, boolean addClosed) {
    o.assignBreaks(source, target, pNode, visited, column, minOpen, addClosed);
  }
}
