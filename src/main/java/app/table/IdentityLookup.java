package app.table;

import b.base.AbstractLookup;

class IdentityLookup extends AbstractLookup {
	private final LookupHost outer;

	IdentityLookup(LookupHost host) {
		this.outer = host;
	}

	/**
	 * Every key maps to itself, null included.
	 */
	public Object get(Object key) {
		return key;
	}
}
