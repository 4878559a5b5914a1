/*
 * Paints the column curves and the schema drag targets of a view using two highlight states: paint
 * draws the primary state and paintSelected draws the secondary one. Both grow the clip by margin
 * pixels on each side and hand off to paintLayer. paintLayer walks the state's elements, skips
 * those outside the clip, and brackets each run of equal depth with onLayerBegin and onLayerEnd.
 * When an active renderer is set, paint first feeds it the visible curves and exposes it through a
 * rendering hint that findRenderer reads back during painting. When a custom key is set, it
 * becomes a shared lock taken around each element.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * A selectable layer that paints the {@link Curve} of each
 * {@link app.history.Column} and the {@link DragTarget} of each
 * {@link app.history.Schema} of a view.
 */
public class SelectableLayer implements Highlightable {
    /**
     * Drives paint(). Its enabled flag also decides between indexed and simple painters, for both
     * passes.
     */
    private final HighlightState primaryState;
    /**
     * Drives paintSelected().
     */
    private final HighlightState secondaryState;
    /**
     * Pixels added to each side of the clip. renderVisible adds this margin once more to the
     * renderer's clip.
     */
    private int margin = 10;
    /**
     * Optional. When it is null, paint skips renderVisible and leaves the rendering hint alone.
     */
    private Renderer activeRenderer;
    /**
     * When non-null, it replaces each element as the lock in paintLayer, so all elements share one
     * monitor.
     */
    private Object customKey;

    /**
     * Construct a new SelectableLayer.
     */
    public SelectableLayer() {
        primaryState = new HighlightState(this);
        secondaryState = new HighlightState(this);
    }

    /**
     * @see Highlightable#getPrimaryState()
     */
    public StateView getPrimaryState() {
        return primaryState;
    }

    /**
     * @see Highlightable#getSecondaryState()
     */
    public StateView getSecondaryState() {
        return secondaryState;
    }

    /**
     * @see Highlightable#isPrimaryEnabled()
     */
    public boolean isPrimaryEnabled() {
        return primaryState.isEnabled();
    }

    /**
     * @see Highlightable#setAllEnabled(boolean)
     */
    public void setAllEnabled(boolean enabled) {
        primaryState.setEnabled(enabled);
        secondaryState.setEnabled(enabled);
    }

    /**
     * @see Highlightable#setPrimaryFlag(boolean)
     */
    public void setPrimaryFlag(boolean flagged) {
        // Drives the primary state's visible flag, which isPrimaryActive reads back.
        primaryState.setVisible(flagged);
    }

    /**
     * @see Highlightable#isPrimaryActive()
     */
    public boolean isPrimaryActive() {
        return primaryState.isVisible();
    }

    public Renderer getActiveRenderer() {
        return activeRenderer;
    }

    public void setActiveRenderer(Renderer activeRenderer) {
        this.activeRenderer = activeRenderer;
    }

    /**
     * @see Highlightable#setAllVisible(boolean)
     */
    public void setAllVisible(boolean visible) {
        // Sets the locked flag of both states. Visibility is set through setPrimaryFlag and
        // setSecondaryVisible instead.
        primaryState.setLocked(visible);
        secondaryState.setLocked(visible);
    }

    /**
     * @see Highlightable#isPrimaryLocked()
     */
    public boolean isPrimaryLocked() {
        return primaryState.isLocked();
    }

    /**
     * @see Highlightable#setAllSelected(boolean)
     */
    public void setAllSelected(boolean selected) {
        primaryState.setSelected(selected);
        secondaryState.setSelected(selected);
    }

    /**
     * @see Highlightable#isPrimaryHovered()
     */
    public boolean isPrimaryHovered() {
        // Reports the primary state's selected flag, which setAllSelected writes.
        return primaryState.isSelected();
    }

    /**
     * Set the number of pixels by which the clip area is enlarged on each
     * side before painting.
     *
     * @param margin the number of pixels by which the clip area is enlarged
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * @see Highlightable#setSecondaryHighlight(boolean)
     */
    public void setSecondaryHighlight(boolean highlighted) {
        secondaryState.setHighlighted(highlighted);
    }

    /**
     * @see Highlightable#isSecondaryHighlighted()
     */
    public boolean isSecondaryHighlighted() {
        return secondaryState.isHighlighted();
    }

    public void paint(Graphics2D graphics, View canvas) {
        Object oldRenderingHint = null;
        // A null clip means the graphics is unclipped, so the visible part of the canvas is used
        // instead.
        Rectangle clip = graphics.getClipBounds();
        if (clip == null) {
            clip = canvas.getVisibleBounds();
        }
        // Grows the clip by margin on every side so that elements just outside it are still
        // painted. With margin 10, clip (100, 50, 200, 80) becomes (90, 40, 220, 100).
        clip.x -= margin;
        clip.y -= margin;
        clip.width += margin * 2;
        clip.height += margin * 2;
        // Read once, so the hint is restored exactly when it was installed.
        Renderer renderer = activeRenderer;
        if (renderer != null) {
            renderVisible(renderer, canvas, clip);
            // The previous hint is saved before being replaced so it can be restored after
            // painting. findRenderer reads the installed value while paint routines run.
            oldRenderingHint =
                graphics.getRenderingHint(RenderHints.HINT_KEY);
            graphics.setRenderingHint(RenderHints.HINT_KEY,
                                      RenderHints.hintFor(canvas, renderer));
        }
        // Paints the primary state, with selected set to false.
        paintLayer(canvas, graphics, clip, false);
        if (renderer != null) {
            // Restoring the hint keeps this layer's renderer from leaking to later painting on the
            // same Graphics2D.
            graphics.setRenderingHint(RenderHints.HINT_KEY, oldRenderingHint);
        }
    }

    /**
     * Paints every element of the primary state (selected false) or the secondary state (selected
     * true) that intersects clip. Indexed painters receive each element's depth, and their calls
     * are grouped into depth runs. Simple painters receive level -1, and no run hooks fire for
     * them. Without a custom key, elements are painted unlocked and the method returns after that
     * pass. With a custom key, the later loop does the same work while holding the key's monitor
     * for each element.
     */
    private void paintLayer(View canvas,
                                   Graphics2D graphics,
                                   Rectangle clip,
                                   boolean selected) {
        boolean accept = DragTarget.earlyExit;
        StateView state = selected ? getSecondaryState() : getPrimaryState();
        if (isPrimaryEnabled()) {
            FeaturePainter painter;
            // The secondary (selected) pass uses a reverse painter, and the primary pass uses a
            // forward one.
            if (selected) {
                painter = new ReverseIndexedPainter(this, null);
                if (accept) {
                    painter = new IndexedPainter(this, null);
                }
            } else {
                painter = new IndexedPainter(this, null);
            }
            // Unlocked path, taken only when no custom key is set.
            if (!hasCustomKey()) {
                // -1 means no run is open yet, so the first painted element begins a run without
                // ending another.
                int depth = -1;
                for (Iterator it =
                            state.iterator(canvas, 3);
                                it.hasNext();) {
                    Object element = it.next();
                    if (accept) {
                        onLayerEnd(graphics, depth, selected);
                        break;
                    }
                    if (element instanceof app.history.Column) {
                        app.history.Column column = (app.history.Column)element;
                        Curve feature = canvas.curveOf(column);
                        // Elements outside the clip are skipped before their depth is computed.
                        if (!intersectsFeature(feature, clip)) {
                            continue;
                        }
                        int d = computeFeatureLevel(canvas, column);
                        // A run ends whenever the depth changes, so runs follow iteration order.
                        // Depths 1, 1, 2, 1 give begin 1, end 1, begin 2, end 2, begin 1, and then
                        // a final end 1.
                        if (d != depth) {
                            if (depth > -1) {
                                onLayerEnd(graphics, depth, selected);
                            }
                            onLayerBegin(graphics, d, selected);
                        }
                        painter.paintCurve(graphics, d, feature);
                        depth = d;
                        continue;
                    }
                    if (element instanceof app.history.Schema) {
                        app.history.Schema table = (app.history.Schema)element;
                        DragTarget item = canvas.targetOf(table);
                        if (!intersectsShape(item, clip)) {
                            continue;
                        }
                        int d = computeDepth(canvas, table);
                        if (d != depth) {
                            if (depth > -1) {
                                onLayerEnd(graphics, depth, selected);
                            }
                            onLayerBegin(graphics, d, selected);
                        }
                        painter.paintTarget(graphics, d, item);
                        depth = d;
                    }
                }
                // Closes the last run if any element was painted, then stops so the locked pass
                // below never runs.
                if (!accept) {
                    if (depth > -1) {
                        onLayerEnd(graphics, depth, selected);
                    }
                    return;
                }
            }
            // Locked pass, reached when a custom key is set.
            int depth = -1;
            Iterator iterator = state.iterator(canvas, 3);
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (accept) {
                    onLayerEnd(graphics, depth, selected);
                    return;
                }
                if (element instanceof app.history.Column) {
                    app.history.Column column = (app.history.Column)element;
                    Curve feature = canvas.curveOf(column);
                    // The column itself, or the shared custom key, stays locked across both the
                    // clip test and the paint.
                    Object key = keyFor(column);
                    synchronized (key) {
                        if (intersectsFeature(feature, clip)) {
                            int d = computeFeatureLevel(canvas, column);
                            if (d != depth) {
                                if (depth > -1) {
                                    onLayerEnd(graphics, depth, selected);
                                }
                                onLayerBegin(graphics, d, selected);
                            }
                            painter.paintCurve(graphics, d, feature);
                            depth = d;
                        }
                    }
                    continue;
                }
                if (element instanceof app.history.Schema) {
                    app.history.Schema table = (app.history.Schema)element;
                    DragTarget item = canvas.targetOf(table);
                    // Same locking for a table.
                    Object key = keyForShape(table);
                    synchronized (key) {
                        if (intersectsShape(item, clip)) {
                            int d = computeDepth(canvas, table);
                            if (d != depth) {
                                if (depth > -1) {
                                    onLayerEnd(graphics, depth, selected);
                                }
                                onLayerBegin(graphics, d, selected);
                            }
                            painter.paintTarget(graphics, d, item);
                            depth = d;
                        }
                    }
                }
            }
            // Closes the final run. Nothing was opened if no element met the clip.
            if (depth > -1) {
                onLayerEnd(graphics, depth, selected);
            }
        } else {
            // Simple painters compute no depth and paint every element at level -1.
            FeaturePainter painter = null;
            if (selected) {
                painter = new ReverseSimplePainter(this, null);
                if (accept) {
                    painter = new SimplePainter(this, null);
                }
            } else {
                painter = new SimplePainter(this, null);
            }
            // Unlocked path. The loop returns as soon as the iterator runs out, so the locked loop
            // below is reached only when a custom key is set.
            if (!hasCustomKey()) {
                Iterator iterator = state.iterator(canvas, 3);
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    Object element = iterator.next();
                    if (element instanceof app.history.Column) {
                        app.history.Column column = (app.history.Column)element;
                        Curve feature = canvas.curveOf(column);
                        if (!intersectsFeature(feature, clip)) {
                            continue;
                        }
                        painter.paintCurve(graphics, -1, feature);
                        if (!accept) {
                            continue;
                        }
                    }
                    if (element instanceof app.history.Schema) {
                        app.history.Schema table =
                            (app.history.Schema)element;
                        DragTarget item = canvas.targetOf(table);
                        if (intersectsShape(item, clip)) {
                            painter.paintTarget(graphics, -1, item);
                            if (accept) {
                                break;
                            }
                        }
                    }
                }
            }
            Iterator iterator = state.iterator(canvas, 3);
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (element instanceof app.history.Column) {
                    app.history.Column column = (app.history.Column)element;
                    Curve feature = canvas.curveOf(column);
                    Object key = keyFor(column);
                    // Same per-element locking as in the indexed pass, but without depth runs.
                    synchronized (key) {
                        if (intersectsFeature(feature, clip)) {
                            painter.paintCurve(graphics, -1, feature);
                        }
                    }
                    continue;
                }
                if (element instanceof app.history.Schema) {
                    app.history.Schema table = (app.history.Schema)element;
                    DragTarget item = canvas.targetOf(table);
                    Object key = keyForShape(table);
                    synchronized (key) {
                        if (intersectsShape(item, clip)) {
                            painter.paintTarget(graphics, -1, item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called before the elements of a new depth level are painted.
     */
    protected void onLayerBegin(Graphics2D graphics, int level, boolean selected) {
    }

    /**
     * Called after the elements of a depth level have been painted.
     */
    protected void onLayerEnd(Graphics2D graphics, int level, boolean selected) {
    }

    /**
     * Indexed painter hooks ignore the level and delegate to the plain paint and outline methods.
     * Subclasses can override at either level.
     */
    protected void paintIndexedShape(Graphics2D graphics, int level, DragTarget shape) {
        paintShape(graphics, shape);
    }

    protected void eraseIndexedFeature(Graphics2D graphics, int level, Curve feature) {
        drawFeatureOutline(graphics, feature);
    }

    protected void eraseIndexedShape(Graphics2D graphics, int level, DragTarget shape) {
        drawShapeOutline(graphics, shape);
    }

    protected void drawIndexedFeature(Graphics2D graphics, int level, Curve feature) {
        paintFeature(graphics, feature);
    }

    /**
     * A column is painted at the depth of its deeper end: source depth 1 and target depth 3 give
     * level 3.
     */
    protected int computeFeatureLevel(View canvas, app.history.Column column) {
        return Math.max(computeDepth(canvas, column.source()),
                        computeDepth(canvas, column.target()));
    }

    /**
     * Compute the depth of the specified table by walking up its parents
     * while they share the table's parent.
     *
     * @param canvas The canvas to which the table belongs.
     * @param table The {@link app.history.Schema} whose depth is to be computed.
     *
     * @return The specified table's zero-based depth level.
     */
    protected int computeDepth(View canvas, app.history.Schema table) {
        boolean accept = DragTarget.earlyExit;
        // Without a tree model, every table has depth 0.
        int depth = 0;
        app.table.history.TreeModel tree = canvas.getTreeModel();
        if (tree != null) {
            // Each step up to a parent that shares the current table's getParent adds one. The
            // walk stops before the first parent whose getParent differs. A table whose parentOf
            // is null still counts one step, so it gets depth 1.
            for (app.history.Schema parent = table;
                         parent != null;) {
                app.history.Schema next = tree.parentOf(parent);
                // Compared by reference.
                if (next != null && next.getParent() != parent.getParent()) {
                    break;
                }
                parent = next;
                depth++;
                if (accept) {
                    break;
                }
            }
        }
        return depth;
    }

    /**
     * Prepare the renderer with the curves that intersect the clip area.
     *
     * @param renderer The {@link Renderer} to use for rendering.
     * @param canvas The canvas on which to render.
     * @param clip The clip area.
     */
    protected void renderVisible(Renderer renderer, View canvas, Rectangle2D clip) {
        boolean accept = DragTarget.earlyExit;
        renderer.reset();
        // setClip takes min and max corners, not a size, and each side gets margin once more. With
        // margin 10 and an original clip from 100 to 300 on x, paint passes 90 to 310 and the
        // renderer clip spans 80 to 320.
        renderer.setClip(clip.getMinX() - margin, clip.getMinY() - margin,
                         clip.getMaxX() + margin, clip.getMaxY() + margin);
        if (renderer.count() != 0) {
            // Walks every column of the canvas, not the state's elements, and hands each visible
            // curve to the renderer. next must be called on every pass, or hasNext never
            // changes and the loop never ends.
            app.history.Navigable iterator =
                canvas.columnCursor();
            while (iterator.hasNext()) {
                Curve feature = canvas.curveOf(iterator.getColumn());
                if (intersectsFeature(feature, clip)) {
                    feature.renderTo(renderer);
                }
                iterator.next();
                if (accept) {
                    break;
                }
            }
        }
    }

    /**
     * Returns the {@link Renderer} held by the rendering hint of the given
     * {@link Graphics2D} if that hint belongs to the owner of the specified
     * {@link Curve}'s column.
     *
     * @param feature The feature for which to find the renderer.
     * @param graphics The {@link Graphics2D} in which to search.
     *
     * @return The matching {@link Renderer}, or <code>null</code> if no
     * {@link Renderer} was found.
     */
    public static Renderer findRenderer(Curve feature, Graphics2D graphics) {
        // Returns null unless the feature, its column and an installed hint all exist and the
        // hint's owner is the very same object as the column's owner.
        if (feature != null) {
            if (feature.getColumn() != null) {
                HintValue hint =
                    (HintValue)graphics.getRenderingHint(RenderHints.HINT_KEY);
                if (hint != null) {
                    if (hint.getOwner() == feature.getColumn().getOwner()) {
                        return hint.getRenderer();
                    }
                }
            }
        }
        return null;
    }

    /**
     * @see Highlightable#setSecondaryVisible(boolean)
     */
    public void setSecondaryVisible(boolean visible) {
        secondaryState.setVisible(visible);
    }

    /**
     * @see Highlightable#isSecondaryVisible()
     */
    public boolean isSecondaryVisible() {
        return secondaryState.isVisible();
    }

    /**
     * Check to see whether the specified {@link DragTarget} intersects the
     * specified {@link Rectangle2D} area.
     *
     * @param shape The {@link DragTarget} to check.
     * @param clip The {@link Rectangle2D} clip area.
     *
     * @return <code>true</code> if the specified {@link DragTarget} intersects
     * the specified {@link Rectangle2D} area; <code>false</code> otherwise.
     */
    protected boolean intersectsShape(DragTarget shape, Rectangle2D clip) {
        // Reuses a scratch rectangle from ScratchPool rather than allocating one for each element.
        Rectangle2D.Double box =
            ScratchPool.current().rect;
        // A negative size marks the scratch rectangle empty, so bounds left from an earlier call
        // don't carry into includeBounds.
        box.height = box.width = -1;
        shape.includeBounds(box);
        return box.intersects(clip.getX(), clip.getY(),
                              clip.getWidth(), clip.getHeight());
    }

    /**
     * Check to see whether the specified {@link Curve} intersects the specified
     * {@link Rectangle2D} area.
     *
     * @param feature The {@link Curve} to check.
     * @param clip The {@link Rectangle2D} clip area.
     *
     * @return <code>true</code> if the specified {@link Curve} intersects the
     * specified {@link Rectangle2D} area; <code>false</code> otherwise.
     */
    protected boolean intersectsFeature(Curve feature, Rectangle2D clip) {
        return feature.intersects(clip);
    }

    /**
     * Counterpart of paint for the secondary state. The margin growth is the same, but there is no
     * renderer setup or hint.
     */
    public void paintSelected(Graphics2D graphics, View source) {
        // Unclipped graphics fall back to the source view's visible bounds.
        Rectangle clip = graphics.getClipBounds();
        if (clip == null) {
            clip = source.getVisibleBounds();
        }
        clip.x -= margin;
        clip.y -= margin;
        clip.width += margin * 2;
        clip.height += margin * 2;
        paintLayer(source, graphics, clip, true);
    }

    protected void paintShape(Graphics2D graphics, DragTarget shape) {
        shape.paint(graphics);
    }

    protected void drawFeatureOutline(Graphics2D graphics, Curve feature) {
        feature.drawOutline(graphics);
    }

    protected void drawShapeOutline(Graphics2D graphics, DragTarget shape) {
        shape.drawOutline(graphics);
    }

    protected void paintFeature(Graphics2D graphics, Curve feature) {
        feature.paint(graphics);
    }

    public Object getCustomKey() {
        return customKey;
    }

    public void setCustomKey(Object customKey) {
        this.customKey = customKey;
    }

    protected boolean hasCustomKey() {
        return getCustomKey() != null;
    }

    /**
     * The lock for a column in the locked pass is the column itself, or else the custom key shared
     * by every element.
     */
    protected Object keyFor(app.history.Column column) {
        Object custom = getCustomKey();
        return custom == null
                       ? column
                       : custom;
    }

    /**
     * Same choice for a table.
     */
    protected Object keyForShape(app.history.Schema table) {
        Object custom = getCustomKey();
        return custom == null
                       ? table
                       : custom;
    }

}
