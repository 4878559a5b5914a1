package app.table;

import java.awt.Shape;
import java.awt.geom.Area;

/**
 * The area that a highlight covers.
 */
class HighlightArea extends Area {
   HighlightArea(Shape shape) {
      super(shape);
   }
}
