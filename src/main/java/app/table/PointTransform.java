/*
 * Holds two fixed points taken at construction and a current x/y that starts at the first one;
 * combine moves x/y to a weighted mix of the two, and the owner reported is the model given.
 */
package app.table;

import app.geom.Point;

final class PointTransform implements OwnedElement {
    double x;
    double y;
    private final double firstX;
    private final double firstY;
    private final double secondX;
    private final double secondY;
    private final NodeModel model;
    
    PointTransform(NodeModel model, Point first, Point second) {
        this.model = model;
        this.firstX = first.getX();
        this.firstY = first.getY();
        this.x = this.firstX;
        this.y = this.firstY;
        this.secondX = second.getX();
        this.secondY = second.getY();
    }
    
    @Override
    public ModelElement getOwner() {
        return this.model;
    }
    
    // Sets x/y to the weighted sum of the two points.
    void combine(double firstWeight, double secondWeight) {
        // Weights 0.75 and 0.25 with first (0,0) and second (100,40) give (25,10); the weights
        // need not sum to one.
        this.x = this.firstX * firstWeight + this.secondX * secondWeight;
        this.y = this.firstY * firstWeight + this.secondY * secondWeight;
    }
}
