/*
 * Builds a highlight shaped to a source outline over a canvas and passes it through the overlay
 * machinery inherited from BaseHighlightOverlay. The first constructor splits a HighlightSource
 * into start and end anchors and location and focus edges, and forwards them to the second
 * together with the source itself as the outline. refreshHighlight derives the shape, installs it,
 * attaches it to the renderer and notifies any listener, all before the base refresh runs.
 */
package app.table;

import java.awt.Rectangle;

class HighlightOverlay extends BaseHighlightOverlay {

    HighlightOverlay(Host host,
                            View canvas,
                            HighlightSource source,
                            Style style,
                            long animationTime,
                            Callback jumpTransform,
                            Handler paintHandler) {
        this(host, canvas,
                HighlightSource.startOf(source), HighlightSource.endOf(source),
                HighlightSource.locationOf(source), HighlightSource.focusOf(source),
                source,
                style, animationTime, jumpTransform, paintHandler);
    }

    HighlightOverlay(Host host,
                            View canvas,
                            app.geom.Anchor start,
                            app.geom.Anchor end,
                            app.geom.Edge location,
                            app.geom.Edge focus,
                            app.geom.Outline source,
                            Style style,
                            long animationTime,
                            Callback jumpTransform,
                            Handler paintHandler) {
        super(host, canvas, start, end, location, focus, source, style,
              animationTime, jumpTransform, paintHandler);
    }

    /*
     * (non-Javadoc)
     * @see app.table.BaseHighlightOverlay#refreshHighlight()
     */
    public void refreshHighlight() {
        // Working on a copy means the grow below leaves whatever getBounds returned unchanged.
        Rectangle dirtyRegion = new Rectangle(canvas.getBounds());
        // Grows 10 px on every side, so bounds (0, 0, 300, 200) become (-10, -10, 320, 220).
        dirtyRegion.grow(10, 10);
        HighlightArea shape =
            HighlightShapes.createArea(canvas, dirtyRegion, source);
        highlight = new ShapeHighlight(shape);
        install(highlight);
        renderer.attach(highlight);
        // The listener is optional, and it sees the highlight only after the highlight has been
        // installed and attached.
        if (listener != null) {
            listener.onHighlight(highlight);
        }
        super.refreshHighlight();
    }

}
