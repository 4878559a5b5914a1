package app.util;

import app.history.Index;
import app.history.ValueAccessor;
import app.history.Weights;

/**
 * Creates data providers: maps from any key to a value, and weights per schema.
 */
public final class DataMaps {
   private DataMaps() {
   }

   public static Index createIndex() {
      return new Index();
   }

   public static ValueAccessor createMap() {
      return new Index();
   }

   public static Weights createWeights(double[] values) {
      return new Weights(values);
   }
}
