/*
 * Checks the highlight overlays. HighlightOverlay hands each consumer a ShapeHighlight cut around
 * the outline's rectangle, while BasicHighlightOverlay hands one covering the whole view.
 * HighlightShapes builds the cut area at a given zoom.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.*;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class HighlightOverlayTest {
   @Test
   void shapesTheHighlightToTheOutlineOrTheWholeView() {
      View view = new View(new GraphView());
      view.setBounds(0, 0, 300, 200);
      view.setCenter(250, 200);
      List<Object> seen = new ArrayList<>();
      Style style = gr -> { };
      HighlightSource src = new HighlightSource(new Rectangle(150, 150, 100, 80), new Anchor(0, 0),
            new Anchor(1, 1), new Edge(0, 0, 1, 1), new Edge(1, 1, 2, 2));
      new HighlightOverlay(seen::add, view, src, style, 0, seen::add, seen::add).refreshHighlight();
      new BasicHighlightOverlay(seen::add, view, src, style, 0, null, seen::add).refreshHighlight();
      // The full overlay reaches all three consumers, and the basic one reaches its two non-null
      // ones.
      assertEquals(5, seen.size());
      ShapeHighlight shaped = (ShapeHighlight)seen.get(0), plain = (ShapeHighlight)seen.get(3);
      assertEquals(List.of(shaped, shaped, shaped, plain, plain), seen);
      assertSame(style, shaped.style);
      assertSame(style, plain.style);
      // The shaped highlight reaches 10 past each side of the view.
      assertEquals(new Rectangle(-10, -10, 320, 220), shaped.getBounds());
      assertTrue(shaped.shape.contains(-5, -5));
      // Centre (250,200) on a 300 by 200 view shifts world points by -100, so the outline sits at
      // (50,50)-(150,130). That puts (100,90) inside the outline and leaves it out of the shape.
      assertFalse(shaped.shape.contains(100, 90));
      assertTrue(shaped.shape.contains(160, 90));
      assertEquals(new Rectangle(0, 0, 300, 200), plain.shape);
      view.setBounds(0, 0, 200, 100);
      view.setCenter(100, 50);
      view.setZoom(2);
      HighlightArea zoomed = HighlightShapes.createArea(view, new Rectangle(0, 0, 200, 100), new HighlightSource(
            new Rectangle(50, 20, 60, 40), null, null, null, null));
      // At zoom 2, world x maps to 2x-100 and y to 2y-50, so the rectangle covers
      // (0,-10)-(120,70). Only (150,80) lies outside it, so only that point is in the area.
      assertEquals(List.of(false, false, true), List.of(zoomed.contains(60, 30), zoomed.contains(100, 50),
            zoomed.contains(150, 80)));
   }
}
