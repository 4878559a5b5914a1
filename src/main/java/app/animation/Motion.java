package app.animation;

/**
 * A step of an animation that moves something by a delta once it is started.
 */
public interface Motion {
   double getDeltaX();

   double getDeltaY();

   void start();
}
