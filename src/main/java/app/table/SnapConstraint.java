/*
 * Snap constraint that keeps a dragged point on the editor anchor's row. adjustAnchor forces the
 * target onto the anchor's y and records whether snapping is active. acceptsTarget then admits
 * only points on that row at a different x.
 */
package app.table;

import java.awt.geom.Point2D;

class SnapConstraint extends BaseSnapConstraint {

    boolean active;

    private final CanvasEditor editor;

    /**
     * @see BaseSnapConstraint#BaseSnapConstraint(double, app.table.SnapMode)
     */
    SnapConstraint(CanvasEditor editor,
                          double penalty,
                          SnapMode mode) {
        super(penalty, mode);
        this.editor = editor;
    }

    public boolean acceptsTarget(app.geom.Point source,
                                    app.geom.Point target,
                                    byte flags) {
        return active
                && target.x != editor.getAnchor().x
                && target.y == editor.getAnchor().y;
    }

    public byte adjustAnchor(app.geom.Point source,
                                Point2D.Double target,
                                byte flags) {
        // Flags 0 make active true and return 2; flags with bit 2 already set, such as 3, leave
        // active false and come back as 3.
        active = (flags & 2) == 0;
        target.y = editor.getAnchor().y;
        return (byte) (2 | flags);
    }
}
