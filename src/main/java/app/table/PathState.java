package app.table;

/**
 * A point on a path and the heading there, in radians.
 */
final class PathState {
   double x;
   double y;
   double angle;
}
