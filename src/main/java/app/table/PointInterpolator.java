/*
 * Moves an inherited point in place along a straight line from its start coordinates to the end
 * location as an animation fraction advances.
 */
package app.table;

final class PointInterpolator extends BasePointInterpolator {

    public PointInterpolator(DragTarget target,
                                    app.geom.Edge guide,
                                    Style style,
                                    long animationTime,
                                    Callback jumpTransform) {
        super(target, guide, style, animationTime, jumpTransform);
    }

    public void applyFraction(double fraction) {
        // Fraction 0 gives the start and 1 gives the end; with startX 0 and end x 100, a fraction
        // of 0.25 gives x 25.
        double rest = 1.0 - fraction;
        point.setLocation(rest * startX + fraction * end.getX(),
                              rest * startY + fraction * end.getY());
    }

}
