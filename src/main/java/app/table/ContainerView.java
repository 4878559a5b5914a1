package app.table;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * The visual of a container: its segments, drawn in its colour from its origin moved by its offset.
 * It makes its {@link ContainerPainter}.
 */
class ContainerView {
   private final Color color;
   private final b.geom.Point origin;
   private List segments;
   private boolean showSegments = true;
   private double offsetX;
   private double offsetY;

   ContainerView(b.geom.Point origin, Color color) {
      this.origin = origin;
      this.color = color;
   }

   void addSegment(Segment segment) {
      if (this.segments == null) {
         this.segments = new ArrayList();
      }
      this.segments.add(segment);
   }

   void setShowSegments(boolean show) {
      this.showSegments = show;
   }

   void setOffset(double x, double y) {
      this.offsetX = x;
      this.offsetY = y;
   }

   Painter createPainter() {
      return new ContainerPainter(this);
   }

   static Color colorOf(ContainerView view) {
      return view.color;
   }

   /** Its segments, or null when it has none. */
   static List segmentsOf(ContainerView view) {
      return view.segments;
   }

   static boolean showsSegments(ContainerView view) {
      return view.showSegments;
   }

   static b.geom.Point originOf(ContainerView view) {
      return view.origin;
   }

   static double offsetXOf(ContainerView view) {
      return view.offsetX;
   }

   static double offsetYOf(ContainerView view) {
      return view.offsetY;
   }
}
