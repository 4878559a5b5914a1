package app.util;

/**
 * A point that can be read and moved.
 */
public interface WritablePoint extends ReadablePoint {
   void setLocation(double x, double y);
}
