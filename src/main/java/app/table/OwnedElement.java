package app.table;

/**
 * An element that belongs to a model element.
 */
interface OwnedElement {
   ModelElement getOwner();
}
