/*
 * One incremental step of a GroupWalker over the edges of v2. For each edge it looks up the
 * hierarchy parent of the edge's target. The edge is enqueued unless it is a self-loop, that
 * parent is v1, or the parent was already visited and is not the walker's start node. Each call
 * stops as soon as the walker's queue is no longer empty, so callers drain the queue and call
 * again.
 */
package app.table;

import app.history.Column;
import app.history.Navigable;
import app.history.Schema;

final class EdgeIterator implements IncrementalStep { 
    
    private final Schema v1;
    private final Navigable edges;
    
    private final GroupWalker walker;

    EdgeIterator(final GroupWalker walker, final Schema v1, final Schema v2) {
        this.walker = walker;
        this.v1 = v1;
        this.edges = v2.edges();
        // The cursor is positioned only once, so each call resumes at the edge where the previous
        // call stopped.
        this.edges.toFirst();
    }

    /**
     * Hands edges of the cursor to the walker as long as its queue is empty.
     * @return true once the edge cursor is exhausted
     */
    public boolean advance() {
        final boolean alternate = Settings.alternateFlow;
        
        while (this.edges.ok()) {
            final boolean empty = this.walker.queue.isEmpty();
            if(alternate)
                return !empty;
            if(!empty)
                break;

            Column c = this.edges.edge();
            Schema w1 = this.walker.hierarchy.getParentNode( c.target());

            // The start-node exception lets an edge leading back to the start be queued even
            // though the start is marked visited.
            if (!c.isSelfLoop() &&  // no loops
                (w1 == GroupWalker.getStartNode(this.walker)
                 || ! this.walker.visited.get(w1.index()))
                && w1 != v1) {
                this.walker.enqueue(c);
            }
            this.edges.next();
        }

        return !this.edges.ok();
    }

}
