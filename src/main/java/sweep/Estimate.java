package sweep;

/**
 * An estimated coordinate on a scan line and the coordinate it was estimated from.
 */
class Estimate {
	final double position;
	final double reference;

	Estimate(double position, double reference) {
		this.position = position;
		this.reference = reference;
	}

	public String toString() {
		return "Estimate [" + this.position + ", ref=" + this.reference + ']';
	}
}
