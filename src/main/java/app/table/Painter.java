package app.table;

/**
 * A {@link Drawable}, as the container painters name it.
 */
interface Painter extends Drawable {
}
