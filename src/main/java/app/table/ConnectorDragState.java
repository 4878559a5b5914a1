/*
 * Tracks a drag from a node port: each dragTo step routes from the port's anchor to the pointer,
 * converted to world coordinates, through the view's router and stores that route on the port.
 */
package app.table;

final class ConnectorDragState extends DragState {
	private final NodePort owner;

	ConnectorDragState(NodePort owner, EditView view, b.geom.Point origin, byte mode) {
		super(view, origin, mode);
		this.owner = owner;
	}

	b.geom.Point pointAt(double x, double y) {
		return this.owner.getView().getRouter().locate(this.owner, this.computeRoute(x, y));
	}

	boolean hasOwner() {
		return this.owner != null;
	}

	public void dragTo(double x, double y) {
		super.dragTo(x, y);
		if (this.hasOwner()) {
			this.owner.setRoute(this.computeRoute(x, y));
		}

	}

	private Route computeRoute(double x, double y) {
		return this.owner.getView().getRouter().route(this.owner.getAnchor(), new b.geom.Point(this.toWorldX(x), this.toWorldY(y)));
	}
}
