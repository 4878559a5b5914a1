/*
 * Tests UndoHistory: undo and redo return the change they move, or null when none is left. A push
 * after an undo discards the redo side, and setLimit trims the history.
 */
package app.history;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UndoHistoryTest {
   /**
    * A no-op change, so only the history's bookkeeping is tested.
    */
   static class Change implements Undoable {
      public void undoAction() {
      }

      public void redoAction() {
      }

      public void commit() {
      }
   }

   @Test
   void undoRedoAndLimit() {
      UndoHistory history = new UndoHistory();
      Change a = new Change(), b = new Change(), c = new Change();
      history.push(a);
      history.push(b);
      assertSame(b, history.undo());
      assertSame(a, history.undo());
      assertNull(history.undo());
      assertSame(a, history.redo());
      assertSame(b, history.redo());
      assertNull(history.redo());

      history.undo();
      // After b is undone, pushing c drops b: nothing is left to redo, and undo yields c then a.
      history.push(c);
      assertFalse(history.hasNext());
      assertSame(c, history.undo());
      assertSame(a, history.undo());

      history.redo();
      history.redo();
      // With a and c both done, limit 1 keeps only c.
      history.setLimit(1);
      assertSame(c, history.undo());
      assertNull(history.undo());
      // Limit 0 empties both the undo and the redo side.
      history.setLimit(0);
      assertFalse(history.canUndo());
      assertFalse(history.hasNext());
   }

   @Test
   void limitWithEverythingUndoneDropsNewestRedo() {
      UndoHistory history = new UndoHistory();
      Change a = new Change(), b = new Change();
      history.push(a);
      history.push(b);
      history.undo();
      history.undo();
      // With everything undone, limit 1 keeps a and drops b, the newest redo entry.
      history.setLimit(1);
      assertSame(a, history.redo());
      assertNull(history.redo());
   }

   @Test
   void limitDropsOldestUndoFirst() {
      UndoHistory history = new UndoHistory();
      Change[] c = { new Change(), new Change(), new Change(), new Change() };
      for (Change change : c) {
         history.push(change);
      }
      history.undo();
      history.undo();
      // With two entries done and two undone, limit 2 drops the undo entries first: undo gives
      // null, and redo still yields c[2] then c[3].
      history.setLimit(2);
      assertNull(history.undo());
      assertSame(c[2], history.redo());
      assertSame(c[3], history.redo());
   }
}
