package sweep;

import app.geom.Point;
import app.history.Column;
import app.history.Navigator;
import app.history.Node;
import app.history.NodeList;
import app.history.ValueAccessor;

/**
 * A scan line that keeps its segments ordered by coordinate, together with
 * estimated coordinates and backbone segments.
 */
class ScanLine extends Span {

	/**
	 * Null until the first addSegment call. Sorted by ascending coord; entries with equal coord
	 * keep insertion order, and addSegment adds at most one per column and coord.
	 */
	private NodeList segments;

	/**
	 * Slot 0 holds the estimates for startOrEnd == true, slot 1 those for false. Each list is
	 * created on first addEstimate.
	 */
	private NodeList[] estimates;

	private boolean flagged;

	private NodeList backbone;

	/**
	 * Set only when addBackboneSegment creates the backbone list; clearBackbone empties the list
	 * only while this is true.
	 */
	private boolean backboneDirty;

	/**
	 * -1 means no cached value, and countCrossings then counts again.
	 */
	private int cachedCount;

	public ScanLine(double minx, double maxx, double miny, double maxy, boolean hor) {
		super(minx, maxx, miny, maxy, hor);
		this.backboneDirty = false;
		this.cachedCount = -1;
		this.estimates = new NodeList[2];
	}

	/**
	 * Register a segment, truncated to the y bounds of the line. Segments are
	 * kept ordered by coordinate; a segment of the same column at the same
	 * coordinate is not added twice.
	 */
	public void addSegment(Column col, double coord, double y1, double y2) {

		// Bounds are inclusive; a coordinate outside minX..maxX is dropped without notice.
		if (coord < minX() || coord > maxX()) {
			return;
		} else {
			// store segments in ordered fashion Y1 < Y2...
			double fi = Math.min(y1, y2);
			double se = Math.max(y1, y2);

			// ...(y-truncation to line bounds)
			double fiTrunc = (fi < minY() ? minY() : fi);
			// Example: with y bounds 0..10, y1 = 12 and y2 = -3 give fi = -3, se = 12 and a stored
			// extent of 0..10.
			double seTrunc = (se > maxY() ? maxY() : se);

			if (this.segments != null) {
				// new segment created and registered (or already present)?
				boolean segAddDone = false;

				// search for the insert position...
				Node coordCurrentNode = this.segments.head();
				// Entries of other columns at an equal coord are passed over, so a new segment
				// lands after all existing ones at its coord. This keeps the list sorted.
				while (coordCurrentNode != null && !segAddDone) {

					// advance until segment coord is hit...
					SegmentInfo cInfo = (SegmentInfo) coordCurrentNode.getValue();
					if (cInfo.coord < coord) {
						coordCurrentNode = this.segments.nextNode(coordCurrentNode);
					} else if (cInfo.coord == coord) {
						// Columns are compared by reference, not by equals().
						if (cInfo.column != col) {
							coordCurrentNode = this.segments.nextNode(coordCurrentNode);
						} else {
							// a segment of the same column is already
							// registered on this coordinate
							segAddDone = true;
						}
					} else {
						// first greater coordinate => insert before it
						SegmentInfo nSInfo = new SegmentInfo(col, coord, fiTrunc, seTrunc);
						coordCurrentNode = this.segments.insertBefore(nSInfo, coordCurrentNode);
						segAddDone = true;
					}
				}

				// no greater coordinate found => append
				if (!segAddDone) {
					// Every registered coord is less than or equal to the new one, so the tail
					// keeps the order.
					SegmentInfo nSInfo = new SegmentInfo(col, coord, fiTrunc, seTrunc);
					this.segments.add(nSInfo);
				}

			} else {
				// create first node list...
				this.segments = new NodeList();

				// first segment ever... just append...
				SegmentInfo nSInfo = new SegmentInfo(col, coord, fiTrunc, seTrunc);
				this.segments.add(nSInfo);
			}
		}
	}

	/**
	 * Debug output to stdout; prints nothing when no segment was ever registered.
	 */
	public void printSegments() {
		if (this.segments == null) {
			return;
		}
		System.out.println("rp = " + this);
		Navigator itSegments = this.segments.cursor();
		while (itSegments.ok()) {
			System.out.println("  reg seg = " + itSegments.current());
			itSegments.next();
		}
	}

	/**
	 * Navigator over the registered segments in coordinate order, or null if no
	 * segment has been registered.
	 */
	public Navigator segmentIterator() {
		if (this.segments != null) {
			return this.segments.cursor();
		}
		return null;
	}

	/**
	 * Removes the first segment at the given coordinate that starts at the
	 * lower bound of the line (upper == true) or ends at its upper bound.
	 */
	public void removeSegmentsAt(double coord, boolean upper) {

		// no segment region map anyway?
		if (this.segments == null) {
			return;
		}

		// register y values for comparison
		double checkCoordLower = minY(), checkCoordUpper = maxY();

		// assume nothing found at beginning
		boolean removedSegment = false;

		Navigator itSegments = this.segments.cursor();
		while (itSegments.ok() && !removedSegment) {
			SegmentInfo segInfo = (SegmentInfo) itSegments.current();
			// Exact double comparison matches because truncation stores minY()/maxY() themselves
			// as start/end. Only segments that reach the bound match, and the loop stops after the
			// first removal.
			if ((upper ? (segInfo.start == checkCoordLower)
					: (segInfo.end == checkCoordUpper)) && coord == segInfo.coord) {
				this.segments.removeAt(itSegments);
				removedSegment = true;
			}
			itSegments.next();
		}
	}

	/**
	 * Removes the first segment of the given column at the given coordinate
	 * that starts at the lower bound of the line (upper == true) or ends at its
	 * upper bound.
	 */
	public void removeSegmentsOf(Column col, double coord, boolean upper) {
		// no segment region map anyway?
		if (this.segments == null) {
			return;
		}

		// register y values for comparison
		double checkCoordLower = minY(), checkCoordUpper = maxY();

		// assume nothing found at beginning
		boolean removedSegment = false;

		Navigator itSegments = this.segments.cursor();
		while (itSegments.ok() && !removedSegment) {
			SegmentInfo segInfo = (SegmentInfo) itSegments.current();
			// Same matching as removeSegmentsAt, additionally restricted to one column by
			// reference.
			if ((upper ? (segInfo.start == checkCoordLower)
					: (segInfo.end == checkCoordUpper)) && col == segInfo.column
					&& coord == segInfo.coord) {
				this.segments.removeAt(itSegments);
				removedSegment = true;
			}
			itSegments.next();
		}
	}

	/**
	 * Removes the given segment.
	 */
	public void removeSegment(SegmentInfo seg) {
		// no segment region map anyway?
		if (this.segments == null) {
			return;
		}

		// assume nothing found at beginning
		boolean removedSegment = false;

		Navigator itSegments = this.segments.cursor();
		while (itSegments.ok() && !removedSegment) {
			// Matches by identity only, so an equal but distinct SegmentInfo is not removed.
			if (itSegments.current() == seg) {
				this.segments.removeAt(itSegments);
				removedSegment = true;
			}
			itSegments.next();
		}
	}

	/**
	 * Returns the first segment of the given column that starts at the lower
	 * bound of the line (upper == true) or ends at its upper bound, or null.
	 */
	public SegmentInfo findSegment(Column col, boolean upper) {
		if (this.segments == null) {
			return null;
		}
		SegmentInfo found = null;

		// register y values for comparison
		double checkCoordLower = minY(), checkCoordUpper = maxY();

		boolean foundSegment = false;
		Navigator itSegments = this.segments.cursor();
		while (itSegments.ok() && !foundSegment) {
			SegmentInfo segInfo = (SegmentInfo) itSegments.current();
			if ((upper ? (segInfo.start == checkCoordLower)
					: (segInfo.end == checkCoordUpper)) && col == segInfo.column) {
				found = segInfo;
				foundSegment = true;
			}
			itSegments.next();
		}
		return found;
	}

	/**
	 * Returns the last registered segment of the given column, or null.
	 */
	public SegmentInfo findLastSegment(Column col) {
		if (this.segments == null) {
			return null;
		}
		SegmentInfo found = null;
		Navigator itSegments = this.segments.cursor();
		// Scans the whole list, so the match with the greatest coord wins (the latest inserted
		// among equal coords).
		while (itSegments.ok()) {
			SegmentInfo segInfo = (SegmentInfo) itSegments.current();
			if (col == segInfo.column) {
				found = segInfo;
			}
			itSegments.next();
		}
		return found;
	}

	/**
	 * Sets the flagged.
	 * 
	 * @param flagged
	 *            The flagged to set
	 */
	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * Returns the flagged.
	 * 
	 * @return boolean
	 */
	public boolean isFlagged() {
		return this.flagged;
	}

	/**
	 * Removes all estimates of the given side.
	 */
	public void clearEstimates(boolean startOrEnd) {
		// The list is emptied but kept, so afterwards estimateCount gives 0 and getEstimates
		// returns an empty list instead of null.
		int index = (startOrEnd) ? 0 : 1;

		if (this.estimates[index] != null) {
			this.estimates[index].clear();
		}
	}

	/**
	 * Registers a segment as a backbone element. A copy of the segment, clipped
	 * to the x extent of this line, is stored in position order; a segment of
	 * the same column at the same position is not added twice.
	 */
	public void addBackboneSegment(SegmentInfo seg) {
		// early exits if there is no overlap within the bounds
		if (seg.coord < minY() || seg.coord > maxY()) {
			return;
		}
		// Here coord is tested against the y range and start/end against the x range. Contact at a
		// single end (end == minX or start == maxX) counts as no overlap.
		if (seg.end <= minX() || seg.start >= maxX()) {
			return;
		}

		// restrict backbone coordinate by domain of scanline
		double segXLo = Math.max(minX(), seg.start);
		// Example: with x bounds 0..10, a segment 2..15 is stored as 2..10. The caller's object is
		// never inserted, only a clipped copy.
		double segXHi = Math.min(maxX(), seg.end);

		if (this.backbone != null) {

			// has the insert position been found / the search finished?
			boolean anchorFound = false;

			Node nListInsertAnchor = this.backbone.head();
			// Same ordering and duplicate rule as the segment list: ascending coord, one entry per
			// column and coord.
			while (nListInsertAnchor != null && !anchorFound) {
				SegmentInfo currentBackSeg = (SegmentInfo) nListInsertAnchor.getValue();

				if (currentBackSeg.coord < seg.coord) {
					nListInsertAnchor = this.backbone.nextNode(nListInsertAnchor);
				} else if (currentBackSeg.coord == seg.coord) {
					if (currentBackSeg.column != seg.column) {
						nListInsertAnchor = this.backbone.nextNode(nListInsertAnchor);
					} else {
						// same column already registered at this position
						anchorFound = true;
					}
				} else {
					// insert the clipped copy before the first greater position
					SegmentInfo nSInfo = new SegmentInfo(seg.column, seg.coord, segXLo, segXHi);
					nListInsertAnchor = this.backbone.insertBefore(nSInfo, nListInsertAnchor);
					anchorFound = true;
				}
			}

			if (!anchorFound) {
				SegmentInfo nSInfo = new SegmentInfo(seg.column, seg.coord, segXLo, segXHi);
				this.backbone.add(nSInfo);
			}

		} else {
			// create node list from scratch...
			this.backbone = new NodeList();

			SegmentInfo nSInfo = new SegmentInfo(seg.column, seg.coord, segXLo, segXHi);
			this.backbone.add(nSInfo);

			// a backbone created here may be cleared by clearBackbone()
			this.backboneDirty = true;
		}

	}

	/**
	 * Tests whether a backbone segment of another column at position yCursor
	 * covers xCursor.
	 */
	public boolean hasOverlap(double xCursor, double yCursor, Column col) {
		// without a backbone there is no overlap!
		if (this.backbone == null) {
			return false;
		}

		// assume not found initially
		boolean segsShareLine = false, foundPosition = false;

		Navigator itBackboneSegs = this.backbone.cursor();
		// The backbone is sorted by coord, so the loop stops at the first larger coord or the
		// first hit.
		while (itBackboneSegs.ok() && !foundPosition) {
			SegmentInfo bbSeg = (SegmentInfo) itBackboneSegs.current();

			if (bbSeg.coord == yCursor) {
				if (bbSeg.column != col) {
					// Both ends are inclusive; a segment of the same column never counts as
					// overlap.
					if (xCursor >= bbSeg.start
							&& xCursor <= bbSeg.end) {
						segsShareLine = true;
						foundPosition = true;
					}
				}
			} else if (bbSeg.coord > yCursor) {
				// positions are ordered, no further match possible
				foundPosition = true;
			}
			itBackboneSegs.next();
		}

		return segsShareLine;
	}

	/**
	 * Erase backbone information
	 */
	public void clearBackbone() {
		if (this.backbone != null) {
			// A backbone whose dirty flag is false is left untouched.
			if (this.backboneDirty) {
				this.backbone.clear();
			}
		}
	}

	/**
	 * Counts the distinct segment coordinates of this line.
	 */
	public int countCrossings(ValueAccessor accessLeft,	ValueAccessor accessRight) {
		// reuse previous counted value for value if possible
		if (this.cachedCount != -1) {
			return this.cachedCount;
		}

		// no segment registered yet: nothing crosses
		if (this.segments == null) {
			return 0;
		}

		int countCrossings = 0;
		// Starts below every coord addSegment can store (each is at least minX), so the first
		// segment always counts.
		double lastCoordinate = minX() - 1.0;
		Navigator itScanLineSegInfo = this.segments.cursor();
		while (itScanLineSegInfo.ok()) {
			SegmentInfo segInfo = (SegmentInfo) itScanLineSegInfo.current();

			// any greater coordinate value results in crossing
			if (segInfo.coord > lastCoordinate) {
				// Counting only on increase yields the number of distinct coords because the list
				// is sorted. Example: coords 1, 1, 3 give 2.
				countCrossings++;

				lastCoordinate = segInfo.coord;
			}
			itScanLineSegInfo.next();
		}

		return countCrossings;
	}

	/**
	 * Replaces a segment by a copy spanning the two points, truncated to the
	 * bounds of the line.
	 */
	public void replaceSegment(SegmentInfo segment, Point p1, Point p2) {
		if (this.segments == null) {
			return;
		}

		// coordinates for start and end of the column are set here
		// according to the line's direction
		double fi, se;

		// The extent is taken along the line's direction from the two points.
		if (this.horizontal) {
			fi = Math.min(p1.x, p2.x);
			se = Math.max(p1.x, p2.x);
		} else {
			fi = Math.min(p1.y, p2.y);
			se = Math.max(p1.y, p2.y);
		}

		// control bounds the Segment will be set to
		double fiTrunc = Math.max(fi, minY());
		// Clipped to the y bounds, like in addSegment.
		double seTrunc = Math.min(se, maxY());

		// The old coord is kept, so replacing in place does not disturb the list order.
		SegmentInfo newSegment = new SegmentInfo(segment.column,
				segment.coord, fiTrunc, seTrunc);

		boolean segReplaced = false;
		for (Node node = this.segments.head(); node != null && !segReplaced; node = this.segments
				.nextNode(node)) {
			// Identity match; if the segment is not registered, nothing changes.
			if (node.getValue() == segment) {
				// replace node's segment object
				node.setValue(newSegment);

				segReplaced = true;
			}
		}
	}

	/**
	 * Moves a registered segment to a new coordinate within the x bounds of
	 * the line, keeping the coordinate order of the segments.
	 */
	public void moveSegment(SegmentInfo segment, double newCoord) {

		// empty?
		if (this.segments == null) {
			return;
		}

		// trivial?
		if (newCoord < minX() || newCoord > maxX()) {
			return;
		} else if (newCoord == segment.coord) {
			return;
		}

		boolean noSegInsert = true;

		// INSERTION possibility 1: towards smaller coordinates
		if (newCoord < segment.coord) {
			// Moving to a smaller coord: the segment's own node lies after the insert position, so
			// a larger coord is always found while the segment is registered.
			Node node = this.segments.head();
			while (node != null && noSegInsert) {
				double segVal = ((SegmentInfo) node.getValue()).coord;

				// before the new insert coordinate?
				if (segVal < newCoord) {
					// search for next possible candidate
					node = this.segments.nextNode(node);
				} else if (segVal == newCoord) {
					SegmentInfo segInNode = (SegmentInfo) node.getValue();

					// skip segments of other columns at this coordinate
					if (segInNode.column != segment.column) {
						node = this.segments.nextNode(node);
					} else {
						noSegInsert = false;
					}
				} else {
					// register the new coordinate to element and insert into
					// segment list
					SegmentInfo.setCoordinate(segment, newCoord);
					// The same object is inserted (its coord mutated first), so for a moment two
					// nodes reference it.
					this.segments.insertBefore(segment, node);
					noSegInsert = false;
				}
			}

			// remove the segment's old node from here on
			boolean segDeleted = false;
			// The old node lies at or after the anchor, so the search for the segment starts
			// there instead of at the head; it matches by identity, as the other branch does.
			while (node != null && !segDeleted) {
				if (node.getValue() == segment) {
					this.segments.removeNode(node);
					segDeleted = true;
				} else {
					node = this.segments.nextNode(node);
				}
			}
			return;
		}

		// INSERTION possibility 2: remove the segment first...
		boolean segDeleted = false;
		// Moving to a larger coord: unlink first, so the search below cannot stop at the segment
		// itself.
		Node coordCurrentNode = this.segments.head();
		while (coordCurrentNode != null && !segDeleted) {
			if (coordCurrentNode.getValue() == segment) {
				this.segments.removeNode(coordCurrentNode);
				segDeleted = true;
			} else {
				coordCurrentNode = this.segments.nextNode(coordCurrentNode);
			}
		}

		// ...then search the insert position starting at its former node
		Node node = coordCurrentNode;
		// Every node before the former position has a coord at most the old coord, which is below
		// newCoord, so there is no need to rescan from the head. If the segment was not
		// registered, this is null and the segment is appended.
		while (node != null && noSegInsert) {
			double segVal = ((SegmentInfo) node.getValue()).coord;

			// before the new insert coordinate?
			if (segVal < newCoord) {
				// search for next possible candidate
				node = this.segments.nextNode(node);
			} else if (segVal == newCoord) {
				SegmentInfo segInNode = (SegmentInfo) node.getValue();

				// skip segments of other columns at this coordinate
				if (segInNode.column != segment.column) {
					node = this.segments.nextNode(node);
				} else {
					noSegInsert = false;
				}
			} else {
				// register the new coordinate to element and insert into
				// segment list
				SegmentInfo.setCoordinate(segment, newCoord);
				node = this.segments.insertBefore(segment, node);
				noSegInsert = false;
			}
		}

		// nothing has found a Node where to insert the segment => append
		if (noSegInsert) {
			// The list unlike replaceSegment keeps the caller's object, now with the new coord.
			SegmentInfo.setCoordinate(segment, newCoord);
			this.segments.add(segment);
		}
	}

	/**
	 * Get the minimum line position.
	 */
	public double firstPosition() {
		// NaN indicates no position known
		if (this.segments == null || this.segments.isEmpty()) {
			// Test the result with Double.isNaN, since NaN compares unequal to everything.
			return Double.NaN;
		}
		return ((SegmentInfo) this.segments.first()).coord;
	}

	/**
	 * Get the greatest line position.
	 */
	public double lastPosition() {
		// NaN indicates no position known
		if (this.segments == null || this.segments.isEmpty()) {
			return Double.NaN;
		}
		return ((SegmentInfo) this.segments.last()).coord;
	}

	/**
	 * Returns the number of estimates of the given side.
	 */
	public int estimateCount(boolean startOrEnd) {
		int index = (startOrEnd) ? 0 : 1;

		if (this.estimates[index] == null) {
			return 0;
		}
		return this.estimates[index].size();
	}

	/**
	 * Adds an estimated coordinate information object
	 */
	public Estimate addEstimate(double estCoord, double refCoord, boolean startOrEnd) {
		int index = (startOrEnd) ? 0 : 1;

		// create list for storage?
		if (this.estimates[index] == null) {
			this.estimates[index] = new NodeList();
		}

		// add wrapping object with coordinates
		Estimate coordEst = new Estimate(estCoord, refCoord);
		// Appended without ordering; duplicate positions are allowed.
		this.estimates[index].add(coordEst);
		return coordEst;
	}

	/**
	 * Removes, on each side, the first estimate at the given coordinate.
	 */
	public void removeEstimatesAt(double coord) {
		for (int i = 0; i < 2; i++) {
			if (this.estimates[i] != null) {
				Navigator itEstimates = this.estimates[i].cursor();
				while (itEstimates.ok()) {
					Estimate estimate = (Estimate) itEstimates.current();

					// check for same position
					int cRel = ((coord > estimate.position) ? 1
							: ((coord == estimate.position) ? 0 : -1));
					// Only the first exact match per side is removed; the break also keeps the
					// cursor from being used after removal.
					if (cRel == 0) {
						this.estimates[i].removeAt(itEstimates);
						break;
					}
					itEstimates.next();
				}
			}
		}
	}

	/**
	 * Returns the estimates of the given side (null if there are none).
	 */
	public NodeList getEstimates(boolean startOrEnd) {
		int index = (startOrEnd) ? 0 : 1;
		// Returns the stored list itself, so changes by the caller affect this line.
		return this.estimates[index];
	}

	/**
	 * Prints the estimates of the given side
	 */
	public void printEstimates(boolean startOrEnd) {
		System.out.println("____DEBUG_printEstCoordsSpaceInfos()");

		int index = (startOrEnd) ? 0 : 1;
		if (this.estimates[index] == null) {
			System.out.println("  no estimated coords[" + index + "] available");
			return;
		}
		System.out.println("  estimated coords[" + index + "] = " + this.estimates[index]);
	}

}
