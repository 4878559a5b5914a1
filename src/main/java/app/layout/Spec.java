package app.layout;

import app.geom.Pose;

/**
 * What is to be placed: a box of a given size.
 */
public interface Spec {
   Pose getBox();
}
