package sweep;

import app.geom.Point;

import java.util.Comparator;

class DistanceComparator implements Comparator {

	private Point target;

	public DistanceComparator(Point target) {
		super();
		this.target = target;
	}

	/**
	 * Orders depend on the current target; resorting is needed after a change.
	 */
	public void setTarget(Point target) {
		this.target = target;
	}

	public int compare(Object o1, Object o2) {
		Hit h1 = (Hit) o1;
		Hit h2 = (Hit) o2;
		// Null hits sort before all others.
		if (h1 == null && h2 == null) {
			return 0;
		} else if (h1 == null) {
			return -1;
		} else if (h2 == null) {
			return 1;
		}
		double d1, d2;
		// A horizontal hit is measured by its y distance, any other by its x distance. Example:
		// target (3, 4) and a horizontal hit at y = 7 give 3.
		if (h1.isHorizontal()) {
			d1 = Math.abs(h1.y() - this.target.y);
		} else {
			d1 = Math.abs(h1.x() - this.target.x);
		}
		if (h2.isHorizontal()) {
			d2 = Math.abs(h2.y() - this.target.y);
		} else {
			d2 = Math.abs(h2.x() - this.target.x);
		}
		if (d1 < d2)
			return -1;
		if (d1 > d2)
			return 1;
		return 0;
	}
}
