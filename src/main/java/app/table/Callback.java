package app.table;

/**
 * Called with a value when something is done, such as an overlay's refreshed highlight.
 */
interface Callback {
   void call(Object value);
}
