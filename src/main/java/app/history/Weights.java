package app.history;

/**
 * A data provider of one double per schema, kept in an array by schema index.
 */
public class Weights implements ValueAccessor {
   private final double[] values;

   public Weights(double[] values) {
      this.values = values;
   }

   public Object get(Object key) {
      return this.getDouble(key);
   }

   public int getInt(Object key) {
      return (int)this.getDouble(key);
   }

   public double getDouble(Object key) {
      return this.values[((Schema)key).index()];
   }

   public boolean getBool(Object key) {
      return this.getDouble(key) != 0;
   }

   public void setDouble(Object key, double value) {
      this.values[((Schema)key).index()] = value;
   }
}
