package app.table;

/**
 * The one rendering-hint key through which a layer shows its renderer to the paint routines, and
 * the values it takes.
 */
final class RenderHints {
   static final RenderingKey HINT_KEY = new RenderingKey();

   private RenderHints() {
   }

   /** The hint value for the renderer of the view's graph. */
   static HintValue hintFor(View view, Renderer renderer) {
      return new HintValue(view.getGraph(), renderer);
   }
}
