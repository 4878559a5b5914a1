package app.anim;

/**
 * An animation of a target over a duration: started once, stepped with the fraction of the
 * duration that has passed (0 to 1), then finished.
 */
public interface Animation {
   AnimationTarget getTarget();

   long getDuration();

   void start();

   void step(double fraction);

   void finish();
}
