package app.util;

/**
 * A point that can be read.
 */
public interface ReadablePoint {
   double getX();

   double getY();
}
