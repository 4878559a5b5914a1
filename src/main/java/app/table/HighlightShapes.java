package app.table;

import app.geom.Outline;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * Makes the areas of highlights.
 */
final class HighlightShapes {
   private HighlightShapes() {
   }

   /**
    * The part of the region that the outline leaves uncovered; the outline is moved from graph
    * coordinates into the view's, whose top left shows the corner of its visible bounds, and scaled
    * by the view's zoom.
    */
   static HighlightArea createArea(View view, Rectangle region, Outline outline) {
      Rectangle visible = view.getVisibleBounds();
      AffineTransform toView = AffineTransform.getScaleInstance(view.getZoom(), view.getZoom());
      toView.translate(-visible.x, -visible.y);
      HighlightArea area = new HighlightArea(region);
      area.subtract(new Area(toView.createTransformedShape(outline.getShape())));
      return area;
   }
}
