package sweep;

/**
 * An interval from low to high of a given kind, carrying a value for tie-breaking.
 */
class Interval {
	private final double low;
	private final double high;
	private final byte kind;
	private final Object value;

	Interval(double low, double high, byte kind, Object value) {
		this.low = low;
		this.high = high;
		this.kind = kind;
		this.value = value;
	}

	byte kind() {
		return this.kind;
	}

	Object value() {
		return this.value;
	}

	static double low(Interval interval) {
		return interval.low;
	}

	static double high(Interval interval) {
		return interval.high;
	}
}
