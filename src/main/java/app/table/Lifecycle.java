package app.table;

/**
 * Something that is started, and may be reset to start again.
 */
interface Lifecycle {
   void reset();

   void start();
}
