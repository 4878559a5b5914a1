/*
 * Cursor that steps both ways over route segments, readable as coordinates or appended to a
 * GeneralPath.
 */
package app.table;

import java.awt.geom.GeneralPath;

public interface RouteCursor {
	int windingRule();

	RouteCursor next();

	RouteCursor previous();

	int currentSegment(double[] coords);

	int currentSegment(float[] coords);

	void appendTo(GeneralPath path);
}
