package app.table;

import app.history.Accessor;
import app.history.Column;
import b.history.EdgeAccessor;
import app.history.Navigable;
import b.history.NodeAccessor;
import app.history.RowSet;
import app.history.Schema;
import app.history.ValueAccessor;
import b.util.Filter;

/**
 * The class <code>GraphWalker</code> provides a set of static methods to traverse the elements
 * of a graph and return collections of extracted elements.
 *
 * @see GraphView
 */
public abstract class GraphWalker {

    /**
     * A private constructor on an abstract class allows no instances, so the class is used only
     * through its static methods.
     */
    private GraphWalker() {
    }

    /**
     * Tests whether the {@link Schema}, {@link Column}, {@link Label}, {@link Bend},
     * or {@link NodePort} object
     * specified as the second argument is associated with the graph specified as the first
     * argument.
     *
     * @param view    the graph to inspect
     * @param element the node, edge, label, bend or port to inspect
     * @return true, if the element is located in the graph.
     */
    public static boolean matchesAnyType(GraphView view, Object element) {
        // Elements of none of the five types, including null, give false, because instanceof is
        // false for them.
        return (element instanceof Schema &&
                view.containsNode((Schema) element)) ||
                (element instanceof Column &&
                        view.containsEdge((Column) element)) ||
                (element instanceof Label &&
                        view.contains((Label) element)) ||
                (element instanceof Bend &&
                        view.contains((Bend) element)) ||
                (element instanceof NodePort &&
                        view.contains((NodePort) element));
    }

    /**
     * Applies the {@link GraphView#select(Bend, boolean) select}
     * method of the specified graph to the element, if it is node,
     * edge, bend, port or a label.
     *
     * @param view     the graph to inspect
     * @param element  the element to be used in the method call
     * @param selected specifies whether the element should be selected or deselected
     * @see GraphView#select(Schema, boolean)
     * @see GraphView#select(Column, boolean)
     * @see GraphView#select(Bend, boolean)
     * @see GraphView#select(Label, boolean)
     * @see GraphView#select(NodePort, boolean)
     */
    public static void applyToElement(GraphView view, Object element, boolean selected) {
        // The stop flag is read once, so a change during the call is not seen. While the flag is
        // clear, only the first matching type is selected; when it is set, every type the element
        // is an instance of is selected.
        boolean abort = Settings.stopRequested;

        if (element instanceof Schema) {
            view.select((Schema) element, selected);
            if (!abort) {
                return;
            }
        }
        if (element instanceof Column) {
            view.select((Column) element, selected);
            if (!abort) {
                return;
            }
        }
        if (element instanceof Label) {
            view.select((Label) element, selected);
            if (!abort) {
                return;
            }
        }
        if (element instanceof Bend) {
            view.select((Bend) element, selected);
            if (!abort) {
                return;
            }
        }
        if (element instanceof NodePort) {
            view.select((NodePort) element, selected);
        }
    }

    /**
     * Selects every node of the given graph together with the bends of its edges.
     *
     * @param view the graph to process
     * @see #selectNodeWithEdges(GraphView, Schema)
     */
    public static void applyToAll(GraphView view) {
        // With the stop flag set, only the first node is processed.
        boolean abort = Settings.stopRequested;
        for (Accessor nodes = view.nodes(); nodes.hasNext(); nodes.next()) {
            selectNodeWithEdges(view, nodes.node());
            if (abort) {
                break;
            }
        }
    }


    /**
     * Selects the specified node and the bends of all of its edges that have a curve.
     *
     * @param view the graph that contains the node
     * @param node the node object to be modified
     * @see GraphView#select(Schema, boolean)
     */
    public static void selectNodeWithEdges(GraphView view, Schema node) {
        boolean abort = Settings.stopRequested;

        view.select(node, true);

        // Edges without a curve only advance. The labelled break leaves before edges.next(),
        // and the outer check then ends the loop, so the unadvanced cursor is not read again.
        for (Navigable edges = node.edges(); edges.hasNext(); ) {
            Column edge = edges.edge();
            bendsInterrupted:
            {
                if (edge.hasCurve()) {
                    for (CurveCursor bends = view.curveOf(edge).cursor(); bends.hasNext(); ) {
                        view.select(bends.current(), true);
                        bends.advance();
                        if (abort) {
                            break bendsInterrupted;
                        }
                    }
                }
                edges.next();
            }
            if (abort) {
                break;
            }
        }
    }


    /**
     * Deselects the specified node and the bends of all of its edges that have a curve.
     *
     * @param view the graph that contains the node
     * @param node the node object to be modified
     * @see GraphView#select(Schema, boolean)
     */
    public static void deselectNodeWithEdges(GraphView view, Schema node) {
        boolean abort = Settings.stopRequested;

        view.select(node, false);

        // This mirrors selectNodeWithEdges with false, so keep both loops in step.
        for (Navigable edges = node.edges(); edges.hasNext(); ) {
            Column edge = edges.edge();
            bendsInterrupted:
            {
                if (edge.hasCurve()) {
                    for (CurveCursor bends = view.curveOf(edge).cursor(); bends.hasNext(); ) {
                        view.select(bends.current(), false);
                        bends.advance();
                        if (abort) {
                            break bendsInterrupted;
                        }
                    }
                }
                edges.next();
            }
            if (abort) {
                break;
            }
        }
    }

    /**
     * Returns a <code>ValueAccessor</code> combining the edge and node accessors
     * of the specified view.
     *
     * @param view the view to create a cursor for.
     */
    public static ValueAccessor createSelectionCursor(GraphView view) {
        return new SelectionAccessorImpl(createEdgeCursor(view), createNodeCursor(view));
    }

    /**
     * Returns an <code>EdgeAccessor</code> for the given view.
     *
     * @param view the view for which the edge accessor will be created.
     */
    public static EdgeAccessor createEdgeCursor(GraphView view) {
        return new EdgeAccessorImpl(view);
    }

    /**
     * Returns a <code>NodeAccessor</code> for the given view.
     *
     * @param view the view for which the node accessor will be created.
     */
    public static NodeAccessor createNodeCursor(GraphView view) {
        return new NodeAccessorImpl(view);
    }

    /**
     * Runs {@link #collectRelatedWith(GraphView, Filter, Filter, RowSet, RowSet, Collector)}
     * with a {@link NodeFilter} and an {@link EdgeFilter} for the given view.
     *
     * @param view       defines the data backend to use.
     * @param selectable receives the nodes found during traversal that the node filter rejects.
     * @param leafs      defines the set that will receive all leaf nodes
     * @param result     receives the bends found during the traversal that the edge filter rejects.
     */
    public static void collectRelated(
            GraphView view, RowSet selectable, final RowSet leafs, Collector result) {

        // Both filters are built from the same view as the traversal.
        collectRelatedWith(view, new NodeFilter(view), new EdgeFilter(view), selectable, leafs, result);
    }

    static void collectRelatedWith(
            GraphView view, Filter nodes, Filter edges, RowSet indices, RowSet leafs, Collector result) {

        boolean abort = Settings.stopRequested;
        b.h.b.Navigator delegate = b.h.b.Navigator.of(view);
        // A view without a Navigator collects nothing and leaves all sets unchanged.
        if (delegate == null) {
            return;
        }
        // There is one flag per node, indexed by node.index(), so every index must be below
        // nodeCount().
        final boolean[] visited = new boolean[view.nodeCount()];
        for (Accessor row = view.nodes(); row.hasNext(); row.next()) {
            Schema current = row.node();
            scan:
            while (true) {
                Schema node = current;
                if (!nodes.accepts(node)) {
                    break;
                }
                if (delegate.hasChildren(node) && !visited[node.index()]) {
                    collectRelatedRecursive(delegate, view, nodes, edges, node, node, indices, result, visited);
                }
                // The walk follows the child chain from each node while the child itself has
                // children. Accepted chain nodes are walked recursively, rejected ones go into
                // leafs, and each is marked visited so later scans skip it.
                Schema next = delegate.child(node);
                do {
                    if (!delegate.hasChildren(next)) {
                        break;
                    }
                    current = next;
                    if (abort) {
                        continue scan;
                    }
                    // The graph test comes first because an index from another graph does not
                    // address this array.
                    if (next.graph() != view || visited[next.index()]) {
                        break;
                    }
                    if (nodes.accepts(next)) {
                        collectRelatedRecursive(delegate, view, nodes, edges, next, next, indices, result, visited);
                        if (abort) {
                            leafs.add(next);
                        }
                    } else {
                        leafs.add(next);
                    }
                    visited[next.index()] = true;
                    next = delegate.child(next);
                } while (!abort);
                break;
            }
            if (abort) {
                break;
            }
        }
    }

    /**
     * Internal method for recursive traversal within a <code>Navigator</code>.
     */
    private static void collectRelatedRecursive(
            b.h.b.Navigator delegate, GraphView view, Filter nodes, Filter edges,
            Schema origin, Schema current, RowSet indices, Collector result, boolean[] visitedNodes) {

        // origin stays fixed through the recursion, and bends are collected only on edges whose
        // target it connects to. indices and result may be null to skip that collection.
        boolean abort = Settings.stopRequested;
        Accessor children = delegate.childrenOf(current);
        while (true) {
            // state is 1 while children remain. A clear stop flag loops back here after each
            // child; a set one returns after the first.
            int state = children.hasNext() ? 1 : 0;
            step:
            while (true) {
                if (state != 0) {
                    Schema target = children.node();
                    if (indices != null) {
                        // A rejected child goes into indices at most once, guarded by the shared
                        // visited array. A child of another graph is not in that array and is passed
                        // over.
                        if (target.graph() == view && !visitedNodes[target.index()] && !nodes.accepts(target)) {
                            indices.add(target);
                            visitedNodes[target.index()] = true;
                        }
                    }
                    if (delegate.hasChildren(target)) {
                        collectRelatedRecursive(delegate, view, nodes, edges, origin, target, indices, result, visitedNodes);
                    }
                    if (result != null) {
                        for (Column edge = target.firstEdge(); edge != null; edge = edge.next()) {
                            Curve curve = view.curveOf(edge);
                            state = curve.count();
                            if (abort) {
                                continue step;
                            }
                            // Only edges with at least one bend and a target connected to origin
                            // are scanned. Bends rejected by the edges filter go to result.
                            if (state > 0 && delegate.connects(origin, edge.target())) {
                                for (CurveCursor bends = curve.cursor(); bends.hasNext(); bends.advance()) {
                                    state = edges.accepts(bends.current()) ? 1 : 0;
                                    if (abort) {
                                        continue step;
                                    }
                                    if (state == 0) {
                                        result.add(bends.current());
                                    }
                                }
                            }
                        }
                    }
                    children.next();
                    if (!abort) {
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Tests whether {@link GraphView#containsNode(Schema)} is false for every node of the view.
     *
     * @param view the view to test
     * @return true if no node of the view is contained.
     * @see GraphView#containsNode(Schema)
     */
    public static boolean allNodesRejected(final GraphView view) {
        boolean abort = Settings.stopRequested;

        // An empty view returns true, and the loop ends at the first contained node.
        for (Accessor nodes = view.nodes(); nodes.hasNext(); nodes.next()) {
            boolean contained = view.containsNode(nodes.node());
            if (abort) {
                return contained;
            }
            if (contained) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests whether {@link GraphView#containsEdge(Column)} is false for every edge of the view.
     *
     * @param view the view to test
     * @return true if no edge of the view is contained.
     * @see GraphView#containsEdge(Column)
     */
    public static boolean allEdgesRejected(final GraphView view) {
        boolean abort = Settings.stopRequested;

        // An empty view returns true, and the loop ends at the first contained edge.
        for (Navigable edges = view.edges(); edges.hasNext(); edges.next()) {
            boolean contained = view.containsEdge(edges.edge());
            if (abort) {
                return contained;
            }
            if (contained) {
                return false;
            }
        }
        return true;
    }
}
