package app.geom;

/**
 * A straight edge from a start point (getP1) to an end point (getP2).
 */
public class Edge extends java.awt.geom.Line2D.Double {
   public Edge(double x1, double y1, double x2, double y2) {
      super(x1, y1, x2, y2);
   }
}
