/*
 * Joins Accessor and Navigable into one cursor type without adding any members.
 */
package app.history;

interface CombinedCursor extends Accessor, Navigable {
}
