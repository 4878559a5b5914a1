package app.table;

import b.base.AbstractLookup;

/**
 * Hands out lookups over its keys.
 */
class LookupHost {
   /** A lookup that gives every key back as its value. */
   AbstractLookup identityLookup() {
      return new IdentityLookup(this);
   }
}
