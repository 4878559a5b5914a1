package app.table;

import java.awt.BorderLayout;
import javax.swing.JPanel;

/**
 * A pane that shows one view canvas; the unit that becomes the current view.
 */
public class ViewPane extends JPanel {
   public ViewPane(ViewCanvas canvas) {
      super(new BorderLayout());
      this.add(canvas, BorderLayout.CENTER);
   }
}
