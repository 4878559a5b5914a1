/*
 * Holds a weight with a start and end layout node, orders instances by weight, and builds weighted
 * segments that carry the same weight.
 */
package app.table;

final class PositionedNode implements Comparable {
	final double weight;
	private final LayoutNode start;
	private final LayoutNode end;

	public int compareTo(Object other) {
		// Comparing with anything but a PositionedNode throws ClassCastException from the cast.
		return b.base.Comparers.compare(this.weight, ((PositionedNode) other).weight);
	}

	protected PositionedNode(double weight, LayoutNode start, LayoutNode end) {
		this.weight = weight;
		this.start = start;
		this.end = end;
	}

	public Painter getPainter() {
		return null;
	}

	public Segment createSegment(boolean flag) {
		return new WeightedSegment(this, 0.5D, null, flag, this.weight, null);
	}

	static LayoutNode getEnd(PositionedNode node) {
		return node.end;
	}

	static LayoutNode getStart(PositionedNode node) {
		return node.start;
	}
}
