package app.table;

/**
 * A piece of a container's drawing; it makes the painter that draws it from an origin.
 */
abstract class Segment {
   abstract Painter createPainter(ContainerView view, b.geom.Point origin);
}
