package sweep;

import app.geom.Point;

final class Numeric {
	private Numeric() {
	}

	/** The coordinate of the point along the given direction. */
	static double coordinate(Point point, boolean horizontal) {
		return horizontal ? point.x : point.y;
	}

	static int compare(double a, double b) {
		return a < b ? -1 : (a > b ? 1 : 0);
	}
}
