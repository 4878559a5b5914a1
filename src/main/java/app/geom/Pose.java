package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * A box that may be turned: (x, y) is its lower left corner, (upX, upY) the unit vector from
 * there along its left side, and its bottom runs along (-upY, upX). Unturned, up is (0, -1).
 */
public class Pose {
   public final double x;
   public final double y;
   public double upX;
   public double upY;
   private final double width;
   private final double height;

   public Pose(double x, double y, double width, double height) {
      this(x, y, width, height, 0.0D, -1.0D);
   }

   public Pose(double x, double y, double width, double height, double upX, double upY) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.upX = upX;
      this.upY = upY;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }

   /** Turns the box about its corner by the angle, in radians. */
   public void rotate(double angle) {
      double cos = Math.cos(angle);
      double sin = Math.sin(angle);
      double upX = this.upX * cos - this.upY * sin;
      this.upY = this.upX * sin + this.upY * cos;
      this.upX = upX;
   }

   /** The smallest upright rectangle that holds the box. */
   public Rectangle2D getBounds() {
      double topX = this.upX * this.height;
      double topY = this.upY * this.height;
      double sideX = -this.upY * this.width;
      double sideY = this.upX * this.width;
      Rectangle2D bounds = new Rectangle2D.Double(this.x, this.y, 0.0D, 0.0D);
      bounds.add(this.x + topX, this.y + topY);
      bounds.add(this.x + sideX, this.y + sideY);
      bounds.add(this.x + topX + sideX, this.y + topY + sideY);
      return bounds;
   }
}
