package app.layout;

import app.geom.Point;

/**
 * An edge's route: from a source point over its bend points to a target point.
 */
public interface Route {
   Point getSourcePoint();

   Point getTargetPoint();

   /** The number of bend points. */
   int count();

   Point getPoint(int index);
}
