package app.table;

import app.geom.Anchor;
import app.geom.Edge;
import app.geom.Outline;

/**
 * The machinery that the highlight overlays share: a highlight shown by a host over a view, painted
 * in the overlay's style. A refresh makes the highlight, installs it, attaches it to the host and
 * tells the listener; the base part then repaints the view and hands the highlight to the callback.
 * It keeps the anchors, edges and time that it is made with for its subclasses.
 */
abstract class BaseHighlightOverlay {
   protected final Host renderer;
   protected final View canvas;
   protected final Anchor start;
   protected final Anchor end;
   protected final Edge location;
   protected final Edge focus;
   protected final Outline source;
   protected final Style style;
   protected final long animationTime;
   protected final Callback jumpTransform;
   protected final Handler listener;
   protected ShapeHighlight highlight;

   BaseHighlightOverlay(Host host, View canvas, Anchor start, Anchor end, Edge location, Edge focus,
         Outline source, Style style, long animationTime, Callback jumpTransform,
         Handler listener) {
      this.renderer = host;
      this.canvas = canvas;
      this.start = start;
      this.end = end;
      this.location = location;
      this.focus = focus;
      this.source = source;
      this.style = style;
      this.animationTime = animationTime;
      this.jumpTransform = jumpTransform;
      this.listener = listener;
   }

   /** Gives the highlight the overlay's style. */
   protected void install(ShapeHighlight highlight) {
      highlight.style = this.style;
   }

   /** Repaints the view where the highlight lies and hands it to the callback, if there is one. */
   public void refreshHighlight() {
      this.canvas.repaint(this.highlight.getBounds());
      if (this.jumpTransform != null) {
         this.jumpTransform.call(this.highlight);
      }
   }
}
