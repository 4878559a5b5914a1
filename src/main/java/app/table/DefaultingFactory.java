/*
 * Wraps a CopyFactory fixed at construction: the copier's copyFactory, or a new DefaultCopyFactory
 * when that is null. Context creation and the pre- and post-copy hooks pass straight through,
 * while schema and column copies are made by the wrapped factory first and only then reported to
 * the copier as original and copy pairs.
 */
package app.table;

import b.base.CopyFactory;
import app.history.Column;
import app.history.Context;
import app.history.Schema;
import java.util.Map;

// Delegates to the copier's factory (or a default one) and reports every copied schema and column back.
final class DefaultingFactory implements CopyFactory {
	private final GraphCopier copier;
	private final CopyFactory factory;

	DefaultingFactory(GraphCopier copier) {
		this.copier = copier;
		// Read once here, so later changes to copier.copyFactory do not affect this instance.
		CopyFactory configured = copier.copyFactory;
		if (configured == null) {
			configured = createDefaultFactory();
		}

		this.factory = configured;
	}

	public Schema copySchema(Context context, Schema schema) {
		Schema copy = this.factory.copySchema(context, schema);
		this.copier.schemaCopied(schema, copy);
		return copy;
	}

	public Column copyColumn(Context context, Schema sourceSchema, Schema targetSchema, Column column) {
		Column copy = this.factory.copyColumn(context, sourceSchema, targetSchema, column);
		this.copier.columnCopied(column, copy);
		return copy;
	}

	public Context createContext() {
		return this.factory.createContext();
	}

	public void preCopy(Context sourceContext, Context targetContext) {
		this.factory.preCopy(sourceContext, targetContext);
	}

	public void postCopy(Context sourceContext, Context targetContext, Map schemaMap, Map columnMap) {
		this.factory.postCopy(sourceContext, targetContext, schemaMap, columnMap);
	}

	private static CopyFactory createDefaultFactory() {
		return new DefaultCopyFactory();
	}
}
