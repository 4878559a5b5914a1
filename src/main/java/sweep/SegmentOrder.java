package sweep;

import app.base.Comparisons;
import app.base.Marker;

import java.util.Comparator;

class SegmentOrder implements Comparator, Marker {

	private Comparator tieBreaker;

	public SegmentOrder(Comparator tieBreaker) {
		this.tieBreaker = tieBreaker;
	}

	public int compare(Object o1, Object o2) {
		Interval i1 = (Interval) o1;
		Interval i2 = (Interval) o2;
		byte k1 = i1.kind();
		byte k2 = i2.kind();
		// Intervals of different kinds are ordered by kind alone; the geometric rules below only
		// compare intervals of the same kind.
		if (k1 != k2)
			return Comparisons.compare(k1, k2);
		switch (k1) {
		// Kind 0: an interval lying inside the other (ends may coincide) sorts first, otherwise
		// the smaller low. Example: [2,5] before [1,8].
		case 0: {
			if (Interval.low(i1) == Interval.low(i2) && Interval.high(i1) == Interval.high(i2)) {
				if (this.tieBreaker != null) {
					return this.tieBreaker.compare(i1.value(), i2.value());
				}
				return 0;
			} else {
				if (Interval.low(i1) >= Interval.low(i2) && Interval.high(i1) <= Interval.high(i2)) {
					// i2 contains i1
					return -1;
				} else if (Interval.low(i2) >= Interval.low(i1) && Interval.high(i2) <= Interval.high(i1)) {
					// i1 contains i2
					return 1;
				} else if (Interval.low(i1) < Interval.low(i2)) {
					return -1;
				} else if (Interval.low(i2) < Interval.low(i1)) {
					return 1;
				} else {
					return 0;
				}
			}
		}
		// Kind 1: for strict nesting the outer interval sorts first. With a shared low the shorter
		// sorts first; with a shared high the one with the smaller low sorts first.
		case 1: {
			if (Interval.low(i1) == Interval.low(i2) && Interval.high(i1) == Interval.high(i2)) {
				if (this.tieBreaker != null) {
					return this.tieBreaker.compare(i1.value(), i2.value());
				}
				return 0;
			} else {
				if (Interval.low(i1) > Interval.low(i2) && Interval.high(i1) < Interval.high(i2)) {
					// i2 contains i1
					return 1;
				} else if (Interval.low(i2) > Interval.low(i1) && Interval.high(i2) < Interval.high(i1)) {
					// i1 contains i2
					return -1;
				} else if (Interval.low(i2) == Interval.low(i1)) {
					if (Interval.high(i1) < Interval.high(i2)) {
						return -1;
					} else
						return 1;
				} else if (Interval.high(i2) == Interval.high(i1)) {
					if (Interval.low(i1) < Interval.low(i2)) {
						return -1;
					} else
						return 1;
				} else if (Interval.low(i1) < Interval.low(i2)) {
					// i1 left of i2
					return -1;
				} else if (Interval.low(i2) < Interval.low(i1)) {
					// i2 left of i1
					return 1;
				} else {
					return 0;
				}
			}
		}
		// Kind 2 gives every result of kind 1 with the opposite sign.
		case 2: {
			if (Interval.low(i1) == Interval.low(i2) && Interval.high(i1) == Interval.high(i2)) {
				if (this.tieBreaker != null) {
					return this.tieBreaker.compare(i1.value(), i2.value());
				}
				return 0;
			} else {
				if (Interval.low(i1) > Interval.low(i2) && Interval.high(i1) < Interval.high(i2)) {
					// i2 contains i1
					return -1;
				} else if (Interval.low(i2) > Interval.low(i1) && Interval.high(i2) < Interval.high(i1)) {
					// i1 contains i2
					return 1;
				} else if (Interval.low(i2) == Interval.low(i1)) {
					if (Interval.high(i1) < Interval.high(i2)) {
						return 1;
					} else
						return -1;
				} else if (Interval.high(i2) == Interval.high(i1)) {
					if (Interval.low(i1) < Interval.low(i2)) {
						return 1;
					} else
						return -1;
				} else if (Interval.low(i1) < Interval.low(i2)) {
					// i1 left of i2
					return 1;
				} else if (Interval.low(i2) < Interval.low(i1)) {
					// i2 left of i1
					return -1;
				} else {
					return 0;
				}
			}
		}

		// Kind 3 is kind 0 with the tie-breaker arguments swapped.
		case 3: {
			if (Interval.low(i1) == Interval.low(i2) && Interval.high(i1) == Interval.high(i2)) {
				if (this.tieBreaker != null) {
					// reversed tie-break order
					return this.tieBreaker.compare(i2.value(), i1.value());
				}
				return 0;
			} else {
				if (Interval.low(i1) >= Interval.low(i2) && Interval.high(i1) <= Interval.high(i2)) {
					// i2 contains i1
					return -1;
				} else if (Interval.low(i2) >= Interval.low(i1) && Interval.high(i2) <= Interval.high(i1)) {
					// i1 contains i2
					return 1;
				} else if (Interval.low(i1) < Interval.low(i2)) {
					return -1;
				} else if (Interval.low(i2) < Interval.low(i1)) {
					return 1;
				} else {
					return 0;
				}
			}
		}
		// Unknown kinds compare as equal.
		default:
			return 0;
		}

	}

}
