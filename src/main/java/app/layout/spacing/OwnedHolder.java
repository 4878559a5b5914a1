package app.layout.spacing;

import app.layout.model.Owner;

/**
 * Holds an owner.
 * 
 */
abstract class OwnedHolder {
  
  /**
   * Null until setOwner is called.
   */
  private Owner owner;
  
  private OwnedHolder() {
  }
  
  OwnedHolder(final HolderAccess access) {
    this();
  }
  
  /**
   * Returns the owner.
   * 
   * @return the owner.
   */
  public Owner getOwner() {
    return owner;
  }
  
  /**
   * Returns <code>true</code> if this holder is resolved.
   * 
   * @return <code>true</code> if this holder is resolved.
   */
  public abstract boolean isResolved();
  
  /**
   * Sets the owner.
   * 
   * @param owner
   *          The owner.
   */
  public void setOwner(final Owner owner) {
    this.owner = owner;
  }
}
