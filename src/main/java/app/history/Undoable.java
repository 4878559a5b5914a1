/*
 * Declares an action that the history can undo, redo and commit.
 */
package app.history;

public interface Undoable {
   void undoAction();

   void redoAction();

   void commit();
}
