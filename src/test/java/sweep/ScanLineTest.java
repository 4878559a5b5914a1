package sweep;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Point;
import app.history.Column;
import app.history.Context;
import app.history.Navigator;
import app.history.Schema;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ScanLineTest {
	private final Context context = new Context();
	private final Schema s = context.createSchema();
	private final Column a = context.createColumn(s, s);
	private final Column b = context.createColumn(s, s);

	static List<String> coords(ScanLine line) {
		List<String> out = new ArrayList<>();
		for (Navigator c = line.segmentIterator(); c.ok(); c.next()) {
			SegmentInfo info = (SegmentInfo) c.current();
			out.add(info.coord + ":" + info.start + ".." + info.end);
		}
		return out;
	}

	@Test
	void segmentsAreOrderedClippedAndFound() {
		ScanLine line = new ScanLine(0, 10, 0, 10, false);
		assertNull(line.segmentIterator());
		assertEquals(0, line.countCrossings(null, null));
		line.addSegment(a, 5, 12, -3);
		line.addSegment(b, 2, 1, 4);
		line.addSegment(a, 5, 1, 2);
		line.addSegment(b, 5, 0, 3);
		line.addSegment(a, 11, 0, 3);
		assertEquals(List.of("2.0:1.0..4.0", "5.0:0.0..10.0", "5.0:0.0..3.0"), coords(line));
		assertEquals(2, line.countCrossings(null, null));
		assertEquals(2.0, line.firstPosition());
		assertEquals(5.0, line.lastPosition());

		assertSame(a, line.findSegment(a, true).column);
		assertEquals(5.0, line.findLastSegment(b).coord);
		assertNull(line.findSegment(b, false));
		line.removeSegmentsOf(a, 5, true);
		assertEquals(List.of("2.0:1.0..4.0", "5.0:0.0..3.0"), coords(line));
		line.removeSegmentsAt(5, true);
		assertEquals(List.of("2.0:1.0..4.0"), coords(line));
		line.replaceSegment(line.findLastSegment(b), new Point(0, 7), new Point(0, 20));
		assertEquals(List.of("2.0:7.0..10.0"), coords(line));
		line.removeSegment(line.findLastSegment(b));
		assertTrue(Double.isNaN(line.firstPosition()));
	}

	@Test
	void movingKeepsOrderAndTheRightSegment() {
		ScanLine line = new ScanLine(0, 10, 0, 10, false);
		line.addSegment(a, 3, 0, 1);
		line.addSegment(a, 5, 0, 2);
		line.addSegment(b, 4, 0, 3);
		line.moveSegment(line.findLastSegment(a), 1);
		assertEquals(List.of("1.0:0.0..2.0", "3.0:0.0..1.0", "4.0:0.0..3.0"), coords(line));
		line.moveSegment(line.findSegment(a, true), 9);
		assertEquals(List.of("3.0:0.0..1.0", "4.0:0.0..3.0", "9.0:0.0..2.0"), coords(line));
		line.moveSegment(line.findLastSegment(b), 11);
		assertEquals(List.of("3.0:0.0..1.0", "4.0:0.0..3.0", "9.0:0.0..2.0"), coords(line));
	}

	@Test
	void backboneOverlapAndEstimates() {
		ScanLine line = new ScanLine(0, 10, 0, 10, true);
		line.addBackboneSegment(new SegmentInfo(a, 4, -5, 6));
		line.addBackboneSegment(new SegmentInfo(a, 4, 1, 2));
		line.addBackboneSegment(new SegmentInfo(b, 20, 1, 2));
		line.addBackboneSegment(new SegmentInfo(b, 3, 10, 12));
		assertTrue(line.hasOverlap(6, 4, b));
		assertFalse(line.hasOverlap(6.5, 4, b));
		assertFalse(line.hasOverlap(3, 4, a));
		line.clearBackbone();
		assertFalse(line.hasOverlap(3, 4, b));

		line.addEstimate(2, 1, true);
		line.addEstimate(3, 1, true);
		line.addEstimate(2, 0, false);
		assertEquals(2, line.estimateCount(true));
		line.removeEstimatesAt(2);
		assertEquals(1, line.estimateCount(true));
		assertEquals(0, line.estimateCount(false));
		assertEquals(3.0, ((Estimate) line.getEstimates(true).first()).position);
		line.clearEstimates(true);
		assertEquals(0, line.estimateCount(true));
		assertTrue(line.getEstimates(false).isEmpty());
	}
}
