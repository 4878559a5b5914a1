package app.layout;

import app.geom.Pose;

/**
 * A place found for a spec's box: the box placed, the parameter that places it again, and whether
 * the box lies inside its owner.
 */
public class Item {
   public final Pose pose;
   public final Object parameter;
   public final Spec spec;
   public final boolean internal;

   public Item(Pose pose, Object parameter, Spec spec, boolean internal) {
      this.pose = pose;
      this.parameter = parameter;
      this.spec = spec;
      this.internal = internal;
   }
}
