package app.table;

/**
 * A part of the graph model that other elements may belong to.
 */
interface ModelElement {
}
