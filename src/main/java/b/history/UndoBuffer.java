package b.history;

import app.history.UndoHistory;

/**
 * The undo stack of the graph model under the name that the view's undo history gives it.
 */
public class UndoBuffer extends UndoHistory {
}
