package app.anim;

/**
 * What an animation changes; it is brought up to date after each step.
 */
public interface AnimationTarget {
   void updateView();
}
