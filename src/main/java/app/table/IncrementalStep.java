package app.table;

/**
 * A piece of work done a little at a time.
 */
interface IncrementalStep {
   /** Does the next part; true once nothing is left. */
   boolean advance();
}
