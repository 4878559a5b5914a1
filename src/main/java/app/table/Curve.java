package app.table;

import app.history.Column;
import java.util.ArrayList;
import java.util.List;

/**
 * The visual of an edge in a view: its bends and labels, and whether it is selected.
 */
public class Curve {
   final Column column;
   final Collector bends = new Collector();
   final List labels = new ArrayList();
   boolean selected;

   Curve(Column column) {
      this.column = column;
   }

   /** The number of bends. */
   public int count() {
      return this.bends.size();
   }

   public CurveCursor cursor() {
      return this.bends.cursor();
   }

   public Bend addBend() {
      Bend bend = new Bend(this);
      this.bends.add(bend);
      return bend;
   }

   public int labelCount() {
      return this.labels.size();
   }

   public Label getLabel(int index) {
      return (Label)this.labels.get(index);
   }

   public Label addLabel() {
      Label label = new Label(this.column);
      this.labels.add(label);
      return label;
   }
}
