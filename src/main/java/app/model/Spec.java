package app.model;

import app.model.meta.Descriptor;

/**
 * A relation of the model, known by its id, that a graph draws as an edge.
 */
public class Spec extends Descriptor {
   public Spec(Object id) {
      super(id);
   }
}
