package app.table;

/**
 * Hands each painting thread its own {@link RenderContext}.
 */
final class ScratchPool {
   private static final RenderContextHolder CONTEXTS = new RenderContextHolder();

   private ScratchPool() {
   }

   static RenderContext current() {
      return (RenderContext)CONTEXTS.get();
   }
}
