package app.table;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * How an edge's line is drawn: solid, dashed or dotted.
 */
public enum LineType {
   SOLID(null),
   DASHED(new float[] {8, 4}),
   DOTTED(new float[] {2, 3});

   private final float[] dash;

   LineType(float[] dash) {
      this.dash = dash;
   }

   /** The stroke of this type at the width. */
   public Stroke stroke(float width) {
      return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, this.dash, 0);
   }
}
