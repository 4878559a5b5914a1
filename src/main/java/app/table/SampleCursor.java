package app.table;

/**
 * Where a box sits on a path: a ratio along one segment, or along the whole path when the segment
 * index is negative.
 */
final class SampleCursor {
   private final double ratio;
   private final int segmentIndex;

   SampleCursor(double ratio, int segmentIndex) {
      this.ratio = ratio;
      this.segmentIndex = segmentIndex;
   }

   double getRatio() {
      return this.ratio;
   }

   int getSegmentIndex() {
      return this.segmentIndex;
   }
}
