package app.table;

/**
 * A layer painted in two highlight states, a primary and a secondary one, whose flags it sets and
 * reads.
 */
public interface Highlightable {
   StateView getPrimaryState();

   StateView getSecondaryState();

   boolean isPrimaryEnabled();

   void setAllEnabled(boolean enabled);

   void setPrimaryFlag(boolean flagged);

   boolean isPrimaryActive();

   void setAllVisible(boolean visible);

   boolean isPrimaryLocked();

   void setAllSelected(boolean selected);

   boolean isPrimaryHovered();

   void setSecondaryHighlight(boolean highlighted);

   boolean isSecondaryHighlighted();

   void setSecondaryVisible(boolean visible);

   boolean isSecondaryVisible();
}
