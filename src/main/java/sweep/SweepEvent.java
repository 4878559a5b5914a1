package sweep;

import app.base.Comparisons;
import app.geom.Point;

/**
 * An event object representing the start, the end or a single point of a
 * line segment.
 */
class SweepEvent implements Comparable {

	/**
	 * The codes set the tie order in compareTo: START (0), then POINT (1), then END (2).
	 */
	private final static int START = 0;

	private final static int POINT = 1;

	private final static int END = 2;

	private final int type;

	private final Point point;

	private final Point endPoint;

	// the direction of the event's segment
	private final boolean horizontal;

	private final boolean fixed;

	private SweepEvent(Point pt, boolean horizontal) {
		this(pt, null, POINT, horizontal, false);
	}

	private SweepEvent(Point startPt, Point endPt, int type,
			boolean horizontal, boolean fixed) {
		this.endPoint = endPt;
		this.type = type;
		this.point = startPt;
		this.horizontal = horizontal;
		this.fixed = fixed;
	}

	/** The event type (START, POINT or END) */
	private int type() {
		return this.type;
	}

	/**
	 * Starts and ends are measured along their segment, a single point across its segment, so the
	 * events of one sweep are all measured on the same axis.
	 */
	private double position() {
		return Numeric.coordinate(this.point, this.horizontal != (this.type == POINT));
	}

	private Point point() {
		return this.point;
	}

	private boolean isHorizontal() {
		return this.horizontal;
	}

	public boolean isFixed() {
		return this.fixed;
	}

	/** The event with smaller coordinate is sorted first, then by type */
	public int compareTo(Object o) {
		SweepEvent other = (SweepEvent) o;

		// Every event is measured on the sweep's axis (see position), so events of both directions
		// share one ordering.
		int posCompare = Numeric.compare(position(), other.position());
		if (posCompare == 0) {
			// At an equal position the type codes decide, so starts come before single points and
			// ends.
			return Comparisons.compare(type(), other.type());
		} else {
			return posCompare;
		}
	}

	public String toString() {
		return "SweepEvent [" + kindName(this.type) + ", horizontal=" + this.horizontal + ", fixed=" + this.fixed + ", " + this.point + ']';
	}

	/** Presentation of the event type as a string for diagnostic outputs. */
	private static String kindName(int type) {
		switch (type) {
		case START:
			return "START";
		case POINT:
			return "POINT";
		case END:
			return "END";
		default:
			return "NONE";
		}
	}

	/**
	 * The tag only gates access to the private constructors; its value is ignored.
	 */
	SweepEvent(Point pt, boolean horizontal, AccessTag ignored) {
		this(pt, horizontal);
	}

	SweepEvent(Point startPt, Point endPt, int type, boolean horizontal, boolean fixed, AccessTag ignored) {
		this(startPt, endPt, type, horizontal, fixed);
	}

	static boolean horizontalOf(SweepEvent event) {
		return event.isHorizontal();
	}

	static Point pointOf(SweepEvent event) {
		return event.point();
	}

	static int typeOf(SweepEvent event) {
		return event.type();
	}
}
