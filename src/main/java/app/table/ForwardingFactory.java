/*
 * Lets the clipboard decide how schemas and columns are duplicated, while context creation and the
 * copy hooks keep the wrapped factory's behaviour.
 */
package app.table;

import b.base.CopyFactory;
import app.history.Column;
import app.history.Context;
import app.history.Schema;
import java.util.Map;

// Copies schemas and columns through the clipboard; everything else goes to the wrapped factory.
class ForwardingFactory implements CopyFactory {
	private final CopyFactory innerFactory;
	private final Clipboard clipboard;

	ForwardingFactory(Clipboard clipboard, CopyFactory factory) {
		this.clipboard = clipboard;
		this.innerFactory = factory;
	}

	/**
	 * The wrapped factory's own copySchema and copyColumn are never called from this class.
	 */
	public Schema copySchema(Context context, Schema schema) {
		return this.clipboard.copySchema(context, schema);
	}

	public Column copyColumn(Context context, Schema source, Schema target, Column column) {
		return this.clipboard.copyColumn(context, source, target, column);
	}

	public Context createContext() {
		return this.innerFactory.createContext();
	}

	public void preCopy(Context source, Context target) {
		this.innerFactory.preCopy(source, target);
	}

	/**
	 * The schema and column maps reach the wrapped factory unchanged.
	 */
	public void postCopy(Context source, Context target, Map schemaMap, Map columnMap) {
		this.innerFactory.postCopy(source, target, schemaMap, columnMap);
	}
}
