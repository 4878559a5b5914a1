package app.layout;

import java.awt.geom.Rectangle2D;

/**
 * A node as a layout sees it: its box.
 */
public interface Node {
   Rectangle2D getFrame();
}
