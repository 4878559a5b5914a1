/*
 * Walks the schemas selected from the context root, queuing an item step and a check step for each
 * on the shared context.steps list and grouping schemas into batch steps that close where the
 * source says. Each new step gets one advance at once and is taken off the list again if that
 * finishes it. pending counts the steps queued in this call that are still on the list, so advance
 * returns true only once the source is exhausted and nothing from this call is left.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;

import app.history.Schema;

final class BatchStepper implements Step {
    private final BatchContext context;
    private final Iterator items;
    /**
     * Schemas gathered since the last batch closed; each BatchStep is given this list itself and a
     * fresh one replaces it.
     */
    private ArrayList batch;
    
    BatchStepper(BatchContext context) {
        this.context = context;
        this.items = context.source.iterate(context.source.select(this.context.root));
        this.batch = new ArrayList();
    }
    
    public boolean advance() {
        // Read once per call, so a change to the flag while this call runs is not seen.
        boolean halt = DragTarget.haltFlag;
        int pending = 0;
        for (;;) {
            // Halting with items left ends the loop, and the call then returns false.
            if (this.items.hasNext() && halt)
                break;
            if (!this.items.hasNext() || !this.context.problems.isEmpty()) {
                // A trailing batch is flushed here only when the items run out; when a problem
                // stops the walk with items left, the batch stays unflushed and the call returns
                // false.
                if (!this.items.hasNext() && !this.batch.isEmpty()) {
                    BatchStep group = new BatchStep(this.context, this.batch);
                    int groupIndex = this.context.steps.size();
                    this.context.steps.add(group);
                    pending++;
                    if (group.advance()) {
                        this.context.steps.remove(groupIndex);
                        pending--;
                    }
                    this.batch = new ArrayList();
                }
                return !this.items.hasNext() && pending == 0;
            }
            Schema schema = (Schema) this.items.next();
            this.context.current.set(schema.getName());
            this.batch.add(schema);
            // The batch holds at least the schema just added, so this turns on closesBatch alone;
            // the group is queued ahead of that schema's own steps.
            if ((this.context.source.closesBatch(schema) && !this.batch.isEmpty())) {
                BatchStep group = new BatchStep(this.context, this.batch);
                this.context.steps.add(group);
                pending++;
                this.batch = new ArrayList();
            }
            ItemStep itemStep = new ItemStep(this.context, schema);
            int itemIndex = this.context.steps.size();
            this.context.steps.add(itemStep);
            pending++;
            ItemCheckStep checkStep = new ItemCheckStep(this.context, schema);
            int checkIndex = this.context.steps.size();
            this.context.steps.add(checkStep);
            pending++;
            // steps that finish at once are taken off the queue again
            if (checkStep.advance()) {
                this.context.steps.remove(checkIndex);
                pending--;
                // The item step is advanced only if its check finished and left no problem.
                if (this.context.problems.isEmpty() && itemStep.advance()) {
                    this.context.steps.remove(itemIndex);
                    pending--;
                    if ((pending > 0 && this.context.problems.isEmpty())) {
                        // With the item's steps removed, the last entry is the batch group made
                        // for this schema if there was one, otherwise whatever step already ended
                        // the list.
                        int lastIndex = this.context.steps.size() - 1;
                        if (((Step) this.context.steps.get(lastIndex)).advance()) {
                            this.context.steps.remove(lastIndex);
                            pending--;
                        }
                    }
                }
            }
        }
        // Reached only through the halt break, and flushes the open batch only if a problem was
        // also recorded.
        if ((!this.context.problems.isEmpty() && !this.batch.isEmpty())) {
            BatchStep group = new BatchStep(this.context, this.batch);
            int groupIndex = this.context.steps.size();
            this.context.steps.add(group);
            pending++;
            if (group.advance()) {
                this.context.steps.remove(groupIndex);
                pending--;
            }
            this.batch = new ArrayList();
        }
        return !this.items.hasNext() && pending == 0;
    }
}
