/*
 * Copy command bound to a clipboard: it is enabled only while the clipboard's selection is not
 * empty, and when run it copies the selected items and sets the paste action's location to where
 * they were.
 */
package app.table;

import app.history.Accessor;
import b.util.PathUtil;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

final class CopyAction extends AbstractAction implements PropertyChangeListener {
	private final Clipboard clipboard;
	private static final long key;


	CopyAction(Clipboard clipboard) {
		super("Copy");
		long l = key ^ 0x73384580ddc6L;
		this.clipboard = clipboard;
		// The initial state mirrors the clipboard; the listener registered next keeps it in step
		// with later selection changes.
		this.setEnabled(!clipboard.isSelectionEmpty());
		clipboard.addPropertyChangeListener(this);
	}

	public void actionPerformed(ActionEvent event) {
		long l = key ^ 0x1c2c53b3417dL;
		GraphView view = this.clipboard.getGraphView();
		view.beginEdit();
		Accessor selection = view.selectedItems();
		this.clipboard.copy(view, selection);
		selection.toFirst();
		Rectangle2D bounds = PathUtil.getBounds(view, selection);
		// The paste location is the top-left corner of the selection's bounds, stored on the paste
		// action under PASTE_LOCATION.
		this.clipboard.getPasteAction().putValue("PASTE_LOCATION", this.clipboard.createLocation(bounds.getX(), bounds.getY()));
		view.updateViews();
		view.endEdit();
	}

	public void propertyChange(PropertyChangeEvent event) {
		long l = key ^ 0x2a8114e90b5aL;
		if (event.getPropertyName().equals("selectionEmpty")) {
			this.setEnabled(event.getNewValue().equals(Boolean.FALSE));
		}

	}

	static {
		key = Registry.create(6571952704741772544L, 4966131255871546161L, null).keyFor(15562207903835L);
	}
}
