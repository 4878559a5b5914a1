package app.table;

/**
 * A step of a batch run.
 */
interface Step {
   /** Does the step's work; true once it is finished. */
   boolean advance();
}
