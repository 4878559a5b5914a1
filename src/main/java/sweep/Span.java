package sweep;

/**
 * The bounds of a line: its extent along the line and across it, and its direction.
 */
class Span {
	private final double minX;
	private final double maxX;
	private final double minY;
	private final double maxY;
	protected final boolean horizontal;

	Span(double minx, double maxx, double miny, double maxy, boolean hor) {
		this.minX = minx;
		this.maxX = maxx;
		this.minY = miny;
		this.maxY = maxy;
		this.horizontal = hor;
	}

	double minX() {
		return this.minX;
	}

	double maxX() {
		return this.maxX;
	}

	double minY() {
		return this.minY;
	}

	double maxY() {
		return this.maxY;
	}

	public String toString() {
		return "Span [" + this.minX + ".." + this.maxX + " x " + this.minY + ".." + this.maxY + ", horizontal=" + this.horizontal + ']';
	}
}
