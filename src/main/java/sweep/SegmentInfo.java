package sweep;

import app.history.Column;

/**
 * A segment of a column on a scan line: its coordinate and its extent from start to end.
 */
class SegmentInfo {
	final Column column;
	double coord;
	final double start;
	final double end;

	SegmentInfo(Column column, double coord, double start, double end) {
		this.column = column;
		this.coord = coord;
		this.start = start;
		this.end = end;
	}

	static void setCoordinate(SegmentInfo segment, double coord) {
		segment.coord = coord;
	}

	public String toString() {
		return "SegmentInfo [coord=" + this.coord + ", " + this.start + ".." + this.end + ']';
	}
}
