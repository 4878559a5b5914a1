package sweep;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Point;
import app.history.ValueAccessor;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class SweepOrderingTest {
	@Test
	void sweepEventsByPositionThenType() {
		AccessTag tag = new AccessTag();
		SweepEvent end = new SweepEvent(new Point(1, 9), null, 2, true, false, tag);
		SweepEvent start = new SweepEvent(new Point(1, 0), new Point(5, 0), 0, true, false, tag);
		SweepEvent point = new SweepEvent(new Point(7, 1), false, tag);
		SweepEvent later = new SweepEvent(new Point(2, 0), null, 0, true, true, tag);
		assertTrue(start.compareTo(end) < 0);
		assertTrue(point.compareTo(end) > 0, "a vertical segment's point measured by x");
		assertTrue(start.compareTo(point) < 0);
		assertTrue(later.compareTo(end) > 0);
		assertTrue(later.isFixed());
	}

	@Test
	void segmentOrderByKind() {
		SegmentOrder order = new SegmentOrder((x, y) -> ((String) x).compareTo((String) y));
		Interval inner = new Interval(2, 5, (byte) 0, "a"), outer = new Interval(1, 8, (byte) 0, "b");
		assertTrue(order.compare(inner, outer) < 0);
		assertTrue(order.compare(new Interval(2, 5, (byte) 1, "a"), new Interval(1, 8, (byte) 1, "b")) > 0);
		assertTrue(order.compare(new Interval(2, 5, (byte) 2, "a"), new Interval(1, 8, (byte) 2, "b")) < 0);
		assertTrue(order.compare(new Interval(1, 3, (byte) 1, "a"), new Interval(1, 5, (byte) 1, "b")) < 0);
		assertTrue(order.compare(new Interval(1, 3, (byte) 3, "a"), new Interval(1, 3, (byte) 3, "b")) > 0);
		assertTrue(order.compare(new Interval(1, 3, (byte) 0, "a"), new Interval(1, 3, (byte) 0, "b")) < 0);
		assertTrue(order.compare(inner, new Interval(0, 1, (byte) 1, "c")) < 0, "kinds first");
	}

	@Test
	void distanceToTarget() {
		DistanceComparator comparator = new DistanceComparator(new Point(3, 4));
		Hit horizontal = new Hit(100, 7, true), vertical = new Hit(5, 100, false);
		assertTrue(comparator.compare(vertical, horizontal) < 0);
		assertTrue(comparator.compare(null, vertical) < 0);
		comparator.setTarget(new Point(0, 7));
		assertTrue(comparator.compare(vertical, horizontal) > 0);
	}

	@Test
	void backboneBySizeThenRank() {
		Map<Object, Object> best = Map.of("x", Set.of(1, 2), "y", Set.of(1), "z", Set.of(3));
		Map<Object, Integer> rank = Map.of("x", 0, "y", 5, "z", 1, "w", 2, "v", 3);
		ValueAccessor bestNode = accessor(best), ranks = accessor(Map.copyOf(rank));
		BackboneComparator comparator = new BackboneComparator(new Sweeper(), bestNode, ranks);
		assertTrue(comparator.compare("y", "x") < 0);
		assertTrue(comparator.compare("z", "y") < 0);
		assertTrue(comparator.compare("w", "z") < 0);
		assertTrue(comparator.compare("w", "v") < 0);
	}

	static ValueAccessor accessor(Map<Object, ?> map) {
		return new ValueAccessor() {
			public Object get(Object key) {
				return map.get(key);
			}

			public int getInt(Object key) {
				return (Integer) map.get(key);
			}

			public double getDouble(Object key) {
				return 0;
			}

			public boolean getBool(Object key) {
				return false;
			}
		};
	}
}
