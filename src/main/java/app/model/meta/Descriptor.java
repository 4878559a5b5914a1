package app.model.meta;

/**
 * Describes an item of the model by its id.
 */
public class Descriptor {
   private final Object id;

   public Descriptor(Object id) {
      this.id = id;
   }

   public Object getId() {
      return this.id;
   }
}
