package app.geom;

import java.awt.Shape;

/**
 * Something with an outline in graph coordinates.
 */
public interface Outline {
   Shape getShape();
}
