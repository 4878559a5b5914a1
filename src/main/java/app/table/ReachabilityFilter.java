/*
 * Wraps another TraversalOrder and puts the graph items tied to the current selection after the
 * others (forward) or before them (backward). A node
 * qualifies if it is selected or has a selected label or port. With followParent set, a node also
 * qualifies if some ancestor in the hierarchy does. An edge qualifies if it or one of its labels
 * is selected, or if either end node qualifies. Iterators filter two delegate traversals, combine
 * them in a CompositeIterator and apply the caller's mask through MaskedIterator. matchesFor gives
 * package code access to the private check.
 */
package app.table;

import app.history.Column;
import app.history.Schema;
import app.table.hierarchy.Hierarchy;
import app.util.FilterIterator;
import java.util.Iterator;

class ReachabilityFilter implements TraversalOrder { 
    private TraversalOrder delegate;
    private boolean followParent;

    public ReachabilityFilter(TraversalOrder delegate, boolean followParent) {
        this.delegate = delegate;
        this.followParent = followParent;
    }

    public Iterator iterateBackward(ViewGraph view, int typeMask) {
        return createIterator(view, typeMask, true);
    }

    public Iterator iterateForward(ViewGraph view, int typeMask) {
        return createIterator(view, typeMask, false);
    }

    /**
     * The two filters each draw from their own delegate iterator in the same direction. Delegates
     * are always asked with the fixed mask 3; the caller's typeMask is applied only by
     * MaskedIterator on the combined result.
     */
    private Iterator createIterator(ViewGraph view, int typeMask, boolean backward) {
        FilterIterator matching =
            new FilterIterator(
                getDelegateIterator(view, backward), new ReachabilityCheck(this, view));

        FilterIterator others =
            new FilterIterator(
                getDelegateIterator(view, backward), new Hit(this, view));

        return new MaskedIterator(
            view, new CompositeIterator(others, matching,
                                              backward), typeMask, backward);
    }

    private Iterator getDelegateIterator(ViewGraph view, boolean backward) {
        return backward ?
               delegate.iterateBackward(view, 3) : delegate.iterateForward(view,
                3);
    }

    /**
     * Items that are neither a Schema nor a Column are rejected.
     */
    private boolean matchesItem(Object item, ViewGraph view) {
        boolean accepted = false;
        if (item instanceof Schema) {
            accepted = isReachableNode(view, (Schema) item);
        }
        else if (item instanceof Column) {
            accepted = isReachableEdge(view, (Column) item);
        }
        
        return accepted;
    }

    private boolean isReachableNode(ViewGraph view, Schema node) {
        boolean reachable = view.isNodeSelected(node) ||
                            hasSelectedNodeLabel(view, node) ||
                            hasSelectedPort(view, node);
        if (reachable) {
            return true;
        }
        // Recurses up the parents until one qualifies or a null parent ends the search. With no
        // Hierarchy, only the node's own checks count.
        if (followParent) {
            Hierarchy hierarchy = view.getHierarchy();
            if (hierarchy != null) {
                Schema parent = hierarchy.getParentNode(node);
                return (parent != null) && isReachableNode(view, parent);
            }
        }
        return false;
    }

    /**
     * The cheap selection checks run before the recursive checks on both end nodes.
     */
    private boolean isReachableEdge(ViewGraph view, Column edge) {
        return (view.isEdgeSelected(edge) ||
                hasSelectedEdgeLabel(view, edge)) ||
                isReachableNode(view, edge.source()) ||
                isReachableNode(view, edge.target());
    }

    /**
     * Stops at the first selected port; a node with no ports is never active.
     */
    private boolean hasSelectedPort(ViewGraph view, Schema node) {
        boolean active = false;
        Settings settings = view.getNodeSettings(node);
        if (settings.portCount() > 0) {
            Iterator ports = settings.ports();
            while (ports.hasNext() && !active) {
                NodePort nodePort = (NodePort)ports.next();
                active = nodePort.isSelected();
            }
        }
        return active;
    }

    /**
     * Checks the labels from the node's Settings and stops at the first selected one.
     */
    private boolean hasSelectedNodeLabel(ViewGraph view, Schema node) {
        final boolean alternate = Settings.alternateFlow;
        
        boolean selected = false;
        Settings settings = view.getNodeSettings(node);
        for (int i = 0; !selected && i < settings.labelCount(); i++) {
            selected = settings.getLabel(i).isSelected();
            if(alternate)
                return selected;
        }
        return selected;
    }

    /**
     * Checks the labels of the edge's Curve and stops at the first selected one.
     */
    private boolean hasSelectedEdgeLabel(ViewGraph view, Column edge) {
        final boolean alternate = Settings.alternateFlow;
        
        boolean selected = false;
        Curve curve = view.getEdgeCurve(edge);
        for (int i = 0; !selected && i < curve.labelCount(); i++) {
            selected = curve.getLabel(i).isSelected();
            if(alternate)
                return selected;
        }
        return selected;
    }

    static boolean matchesFor(ReachabilityFilter filter, Object item, ViewGraph view) {
        return filter.matchesItem(item, view);
    }
}
