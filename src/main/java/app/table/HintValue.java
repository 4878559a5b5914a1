package app.table;

/**
 * The {@link RenderMode} that a layer installs while it paints: a graph with its renderer.
 */
final class HintValue implements RenderMode {
   private final Object owner;
   private final Renderer renderer;

   HintValue(Object owner, Renderer renderer) {
      this.owner = owner;
      this.renderer = renderer;
   }

   public Object getOwner() {
      return this.owner;
   }

   public Renderer getRenderer() {
      return this.renderer;
   }
}
