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
    private final Navigable forall;
    
    private final GroupWalker retinal;

    EdgeIterator(final GroupWalker retinal, final Schema v1, final Schema v2) {
        this.retinal = retinal;
        this.v1 = v1;
        this.forall = v2.edges();
        // The cursor is positioned only once, so each call resumes at the edge where the previous
        // call stopped.
        this.forall.toFirst();
    }

    /**
     * Hands edges of the cursor to the walker as long as its queue is empty.
     * @return true once the edge cursor is exhausted
     */
    public boolean hasNextEdge() {
        final boolean doAthrow = Settings.alternateFlow;
        
        while (this.forall.ok()) {
            final boolean empty = this.retinal.queue.isEmpty();
            if(doAthrow)
                return !empty;
            if(!empty)
                break;

            Column c = this.forall.edge();
            Schema w1 = this.retinal.hierarchy.getParentNode( c.target());

            // The start-node exception lets an edge leading back to the start be queued even
            // though the start is marked visited.
            if (!c.isSelfLoop() &&  // no loops
                (w1 == GroupWalker.getStartNode(this.retinal)
                 || ! this.retinal.visited.get(w1.index()))
                && w1 != v1) {
                this.retinal.enqueue(c);
            }
            this.forall.next();
        }

        return !this.forall.ok();
    }

}
