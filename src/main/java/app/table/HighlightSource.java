package app.table;

import app.geom.Anchor;
import app.geom.Edge;
import app.geom.Outline;
import java.awt.Shape;

/**
 * An outline to highlight, with the anchors where its highlight starts and ends and the edges of
 * its location and focus.
 */
class HighlightSource implements Outline {
   private final Shape shape;
   private final Anchor start;
   private final Anchor end;
   private final Edge location;
   private final Edge focus;

   HighlightSource(Shape shape, Anchor start, Anchor end, Edge location, Edge focus) {
      this.shape = shape;
      this.start = start;
      this.end = end;
      this.location = location;
      this.focus = focus;
   }

   public Shape getShape() {
      return this.shape;
   }

   static Anchor startOf(HighlightSource source) {
      return source.start;
   }

   static Anchor endOf(HighlightSource source) {
      return source.end;
   }

   static Edge locationOf(HighlightSource source) {
      return source.location;
   }

   static Edge focusOf(HighlightSource source) {
      return source.focus;
   }
}
