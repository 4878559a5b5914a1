package app.table;

/**
 * The value that the layer's rendering-hint key takes: the renderer installed for a graph.
 */
interface RenderMode {
   /** The graph whose curves the renderer draws. */
   Object getOwner();

   Renderer getRenderer();
}
