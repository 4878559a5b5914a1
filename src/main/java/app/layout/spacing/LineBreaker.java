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
    final NodeList inside = new NodeList();
    // Only points strictly between the bounds collect as inside points.
    if ((pPrevious.x > lowerBound) && (pPrevious.x < upperBound)) {
      inside.add(pPrevious);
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
        inside.add(pCurrent);
        // An open segment that earlier left below is closed here, so both crossings and the inside
        // points between them form one segment.
        if ((currentSegment != null) && (!Segment.isCut(currentSegment))
            && (Segment.isCuttingLimitEnd(currentSegment))) {
          closeSegment(Segment.endOf(currentSegment), pPrevious,
              inside, visited, true, true, true);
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
              inside, visited, true, true, true);
          currentSegment = null;
        } else {
          // The last inside point is the exit point and goes into the new segment. The points
          // before it become their own segment.
          if (!inside.isEmpty()) {
            inside.removeCell(inside.lastCell());
            addUnvisited(inside, visited);
            inside.clear();
          }
          currentSegment = addCandidate(pCurrent, pPrevious, null,
              true, false, visited);
        }
      } else if ((pPrevious.x > upperBound) && (pCurrent.x >= lowerBound)
          && (pCurrent.x < upperBound)) { // entering from above
        inside.add(pCurrent);
        if ((currentSegment != null) && (Segment.isCut(currentSegment))
            && (!Segment.isCuttingLimitEnd(currentSegment))) {
          closeSegment(pPrevious, Segment.startOf(currentSegment),
              inside, visited, true, true, false);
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
              inside, visited, true, true, false);
          currentSegment = null;
        } else {
          if (!inside.isEmpty()) {
            inside.removeCell(inside.lastCell());
            addUnvisited(inside, visited);
            inside.clear();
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
        inside.add(pCurrent);
      }
      pPrevious = pCurrent; // set pPrevious to pCurrent
    }
    // Inside points left at the end become one plain segment.
    if (!inside.isEmpty()) { // not visited nodes on line, add segment
      addUnvisited(inside, visited);
    }
  }
  
  /**
   * Adds a segment holding the given points that are not yet visited.
   * 
   * @param points
   * @param visited
   */
  private void addUnvisited(final NodeList points, final HashSet visited) {
    final NodeList unvisited = new NodeList();
    for (int i = 0; i < points.size(); ++i) {
      final Point p = (Point)points.get(i);
      if (!visited.contains(p)) {
        unvisited.add(p);
      }
    }
    if (!unvisited.isEmpty()) {
      addCandidate(null, null, unvisited, false, false, visited);
    }
  }
  
  /**
   * Replaces the last candidate by a segment from start to end holding
   * the points of inner.
   * 
   * @param end
   * @param start
   * @param inner
   * @param visited
   * @param cuttingLimitEnd
   * @param cut
   * @param isStart
   *          reverse inner first
   */
  private void closeSegment(final Point end, final Point start,
      final NodeList inner, final HashSet visited, final boolean cuttingLimitEnd,
      final boolean cut, final boolean isStart) {
    // Replaces the open segment, which must be the last candidate. Every call passes both flags
    // true, so one open count turns into a closed count.
    candidates.removeCell(candidates.lastCell());
    openCount--;
    if (isStart) {
      inner.reverse();
    }
    addCandidate(start, end, inner, cuttingLimitEnd, cut,
        visited);
    // Empties the caller's inside-point list for the next run.
    inner.clear();
  }
  
  /**
   * @param start
   * @param end
   * @param inner
   * @param cuttingLimitEnd
   * @param cut
   * @param visited
   * @return new segment
   */
  private Segment addCandidate(final Point start, final Point end,
      final NodeList inner, final boolean cuttingLimitEnd, final boolean cut,
      final HashSet visited) {
    final Segment segment = new Segment(start, end,
        inner, cuttingLimitEnd, cut);
    candidates.add(segment);
    if (start != null) {
      visited.add(start);
    }
    if (end != null) {
      visited.add(end);
    }
    if ((inner != null) && (!inner.isEmpty())) {
      for (int i = 0; i < inner.size(); ++i) {
        visited.add(inner.get(i));
      }
    }
    // Both flags count as closed, one flag as open, and none is counted in neither.
    if (cuttingLimitEnd && cut) {
      closedCount++;
      return segment;
    }
    if (cut || cuttingLimitEnd) {
      openCount++;
    }
    return segment;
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
    
    // A null port starts as assigned and is never given a position.
    boolean sourceAssigned = source == null;
    boolean successorAssigned = pNode == null;
    boolean targetAssigned = target == null;
    
    // Nearest-to-predecessor placement needs more candidates than minOpen. It skips predecessors
    // that are column ends or already visited.
    if (addClosed && (filteredCandidates.size() > minOpen)) {
      final Schema columnSource = column.source(), columnTarget = column.target();
      Schema predecessor;
      
      if ((source != null) && (source.firstInEdge() != null)
          && ((predecessor = source.firstInEdge().source()) != columnSource)
          && (predecessor != columnTarget) && (!visited.contains(predecessor))) {
        sourceAssigned = true;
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
        targetAssigned = true;
        assignNearest(target, visited, filteredCandidates, model.positionOf(predecessor));
      }
    }
    // Remaining ports take the first, last or middle candidate, and each assignment removes what
    // it uses. Enough candidates must be left for each port.
    if (!sourceAssigned) {
      assignTo(source, visited, (Segment)filteredCandidates.first());
      filteredCandidates.removeCell(filteredCandidates.firstCell());
    }
    if (!successorAssigned) {
      assignTo(pNode, visited, (Segment)filteredCandidates.last());
      filteredCandidates.removeCell(filteredCandidates.lastCell());
    }
    if (!targetAssigned) {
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
    for (Node cell = candidates.firstCell(); cell != null; cell = cell
        .next()) {
      final Segment segment = (Segment)cell.value();
      final double p = Segment.positionOf(segment, lowerBound, upperBound,
          target);
      final double diff = java.lang.Math.abs(position - p);
      // The strict comparison keeps the earliest of equal distances, and an exact match stops the
      // search.
      if (diff < minDiff) {
        minLine = cell;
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
