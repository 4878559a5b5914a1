package app.history;

/**
 * A data provider that keeps a value per item of a graph (a column, a schema or what stands for
 * one); {@link Index} is one.
 */
public interface ColumnMap extends ValueAccessor {
   void set(Object key, Object value);
}
