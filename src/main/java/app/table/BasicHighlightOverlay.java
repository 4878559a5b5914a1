/*
 * Follows the same construction path as the shaped overlay. A HighlightSource is split into
 * anchors and edges and forwarded to BaseHighlightOverlay, with the source itself as the outline.
 * refreshHighlight differs by building the ShapeHighlight straight from the canvas, with no grown
 * dirty region or derived area. It then installs the highlight, attaches it to the renderer,
 * notifies any listener and runs the base refresh.
 */
package app.table;

class BasicHighlightOverlay extends BaseHighlightOverlay {

    BasicHighlightOverlay(Host host,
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

    BasicHighlightOverlay(Host host,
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
        highlight = new ShapeHighlight(canvas);
        install(highlight);
        renderer.attach(highlight);
        // Notification is optional and comes after install and attach, so a listener receives a
        // highlight already wired to the renderer.
        if (listener != null) {
            listener.onHighlight(highlight);
        }
        super.refreshHighlight();
    }

}
