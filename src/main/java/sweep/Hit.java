package sweep;

/**
 * A hit at a point on a horizontal or a vertical segment.
 */
class Hit {
	private final double x;
	private final double y;
	private final boolean horizontal;

	Hit(double x, double y, boolean horizontal) {
		this.x = x;
		this.y = y;
		this.horizontal = horizontal;
	}

	double x() {
		return this.x;
	}

	double y() {
		return this.y;
	}

	boolean isHorizontal() {
		return this.horizontal;
	}
}
