/*
 * Paints a container view by giving each of its segments a painter placed at the view's origin
 * plus offset, and reports the union of those segment bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class ContainerPainter implements Painter {
	private final ContainerView view;

	ContainerPainter(ContainerView view) {
		this.view = view;
	}

	public void paint(Graphics2D graphics) {
		boolean stop = Settings.stopEarly;
		graphics.setColor(ContainerView.colorOf(this.view));
		if (ContainerView.segmentsOf(this.view) != null && ContainerView.showsSegments(this.view)) {
			// Segment painters get the view origin shifted by the offset, e.g. origin (10, 20)
			// with offset (5, -3) gives (15, 17).
			b.geom.Point origin = new b.geom.Point(ContainerView.originOf(this.view).x + ContainerView.offsetXOf(this.view), ContainerView.originOf(this.view).y + ContainerView.offsetYOf(this.view));
			int i = 0;

			while (true) {
				if (i >= ContainerView.segmentsOf(this.view).size()) {
					return;
				}

				((Segment) ContainerView.segmentsOf(this.view).get(i)).createPainter(this.view, origin).paint(graphics);
				i++;
				if (stop) {
					return;
				}
			}
		}
	}

	public Rectangle getBounds() {
		boolean stop = Settings.stopEarly;
		// Starts from a rectangle with negative width and height, which java.awt.Rectangle treats
		// as empty; it is returned as is when there are no segments or they are hidden.
		Rectangle union = new Rectangle(0, 0, -1, -1);
		Rectangle bounds;
		if (ContainerView.segmentsOf(this.view) != null && ContainerView.showsSegments(this.view)) {
			b.geom.Point origin = new b.geom.Point(ContainerView.originOf(this.view).x + ContainerView.offsetXOf(this.view), ContainerView.originOf(this.view).y + ContainerView.offsetYOf(this.view));
			int i = 0;

			while (true) {
				if (i >= ContainerView.segmentsOf(this.view).size()) {
					bounds = union;
					break;
				}

				bounds = ((Segment) ContainerView.segmentsOf(this.view).get(i)).createPainter(this.view, origin).getBounds();
				if (stop) {
					break;
				}

				// accumulate the segment bounds into the running union
				b.geom.Rectangles.union(bounds, union, union);
				i++;
				if (stop) {
					break;
				}
			}
		} else {
			bounds = union;
		}

		return bounds;
	}
}
