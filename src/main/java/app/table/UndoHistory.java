package app.table;

import b.history.UndoBuffer;
import app.history.Undoable;

/**
 * Undo history backed by an {@link UndoBuffer} whose limit starts at 40.
 */
class UndoHistory {

    // underlying buffer of the undo history
    UndoBuffer buffer = new UndoBuffer();

    public UndoHistory() {
        // The starting limit of 40 applies until setCapacity is called.
        buffer.setLimit(40);
    }

    /**
     * Sets the maximum number of changes of the underlying change buffer.
     *
     * @param capacity the maximum number of changes of the underlying change buffer.
     */
    public void setCapacity(int capacity) {
        // The value is passed to the buffer as is; no range check is done here.
        this.buffer.setLimit(capacity);
    }

    /**
     * Returns the maximum number of stored changes for this change buffer.
     */
    public int getCapacity() {
        return buffer.getLimit();
    }

    /**
     * Adds the given change to the underlying buffer.
     */
    public void add(Undoable undoable) {
        buffer.push(undoable);
    }

    /**
     * Returns whether the underlying buffer can undo a change.
     */
    public boolean canUndo() {
        return buffer.canUndo();
    }

    /**
     * Returns whether the underlying buffer has a next change.
     */
    public boolean canRedo() {
        return buffer.hasNext();
    }

    /**
     * Takes the change to undo from the buffer and, if there is one, runs its undo action.
     */
    public void undo() {
        // The buffer returns null when there is nothing to take, and then nothing runs.
        Undoable undoable = buffer.undo();
        if (undoable != null) {
            undoable.undoAction();
        }
    }

    /**
     * Takes the change to redo from the buffer and, if there is one, runs its redo action.
     */
    public void redo() {
        // Likewise, a null from the buffer means nothing is redone.
        Undoable undoable = buffer.redo();
        if (undoable != null) {
            undoable.redoAction();
        }
    }

    /**
     * Returns the head of the underlying buffer.
     */
    public Object peek() {
        return buffer.peek();
    }

    /**
     * Tests if the parameter is the current state of this change buffer.
     */
    public boolean isCurrent(Object obj) {
        return buffer.isCurrent(obj);
    }
}
