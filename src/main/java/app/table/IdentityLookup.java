/*
 * Lookup whose get returns the key it was given, so every key resolves to itself.
 */
package app.table;

import b.base.AbstractLookup;

class IdentityLookup extends AbstractLookup {
	private final LookupHost host;

	IdentityLookup(LookupHost host) {
		this.host = host;
	}

	public Object get(Object key) {
		return key;
	}
}
