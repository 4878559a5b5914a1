package app.table;

/**
 * A {@link Drawable}, as the guide lines name it.
 */
interface Paintable extends Drawable {
}
