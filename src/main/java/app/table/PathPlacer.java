/*
 * Places a box of given width and height along a route's polyline and reports where it sits and
 * which way it faces. A SampleCursor gives either a ratio of the whole path length (segment index
 * below zero) or a ratio within one segment. updateState turns the cursor into an anchor point and
 * direction, writeState shifts that anchor sideways and stores its heading in a PathState, and
 * positionAt turns the PathState into a Pose using rotation, weight and offset. layoutItems
 * samples cursors evenly along each segment to build candidate items, and adds a mid-path item
 * when no segment yields one.
 */
package app.table;

import app.history.NodeList;
import app.layout.Item;
import app.layout.Node;
import app.layout.PathUtil;
import app.layout.PlacementStrategy;
import app.layout.Route;
import app.layout.Spec;
import app.geom.Input;
import app.geom.Point;
import app.geom.Pose;
import app.geom.Polyline;
import app.geom.PolylineIterator;
import app.geom.Segment;
import app.geom.SegmentIterator;

public class PathPlacer implements PlacementStrategy {
   /**
    * Multiplies each segment's length in layoutItems, so larger values fit more items on a
    * segment.
    */
   private double scale;
   /**
    * Radians added to the path heading in positionAt and headingAt; layoutItems also uses it to
    * measure the rotated box. Not set by the constructor, so it starts at 0.0.
    */
   private double rotation;
   /**
    * Fraction of the box width by which positionAt shifts the pose across the direction of travel.
    */
   private double offset;
   /**
    * Used as (weight - 1) times the box height to shift the pose along the up vector in
    * positionAt.
    */
   private double weight;
   /**
    * Sideways distance from the path to the anchor, applied in writeState along the left-hand
    * normal.
    */
   private double normalOffset;

   /**
    * Passed to PathUtil.buildPath; nothing here writes it after the constructor sets 0.0.
    */
   private double extraStep;

   public PathPlacer() {
      this.normalOffset = 0.0D;
      this.offset = 0.5D;
      this.weight = 0.5D;
      this.extraStep = 0.0D;
      this.scale = 1.0D;
   }

   public double getScale() {
      return this.scale;
   }

   public void setScale(double scale) {
      this.scale = scale;
   }

   public double getRotation() {
      return this.rotation;
   }

   public void setRotation(double rotation) {
      this.rotation = rotation;
   }

   public double getOffset() {
      return this.offset;
   }

   public void setOffset(double offset) {
      this.offset = offset;
   }

   public double getWeight() {
      return this.weight;
   }

   public void setWeight(double weight) {
      this.weight = weight;
   }

   public double getNormalOffset() {
      return this.normalOffset;
   }

   public void setNormalOffset(double normalOffset) {
      this.normalOffset = normalOffset;
   }

   /**
    * Ratio 0.5 with segment index -1 makes updateState place the anchor at half the total path
    * length.
    */
   public Object createState() {
      return new SampleCursor(0.5D, -1);
   }

   /**
    * Any parameter that is not a SampleCursor is replaced by the default mid-path cursor, so a
    * null parameter is accepted.
    */
   public Pose place(Input input, Route route, Node source, Node target, Object parameter) {
      if (!(parameter instanceof SampleCursor)) {
         parameter = this.createState();
      }

      SampleCursor cursor = (SampleCursor)parameter;
      PathState state = new PathState();
      this.updateState(route, source, target, cursor, state);
      return this.positionAt(input.width, input.height, state);
   }

   /**
    * With angle 0, the up vector is (0, -1); with the default weight and offset of 0.5, along is
    * -height/2 and across is -width/2. That gives x = anchor.x - width/2 and y = anchor.y +
    * height/2.
    */
   private Pose positionAt(double width, double height, PathState state) {
      double angle = state.angle + this.getRotation();
      double upX = Math.sin(angle);
      double upY = -Math.cos(angle);
      double along = height * (this.getWeight() - 1.0D);
      double across = -width * this.getOffset();
      double x = state.x + upX * along - upY * across;
      double y = state.y + upY * along + upX * across;
      return new Pose(x, y, width, height, upX, upY);
   }

   /**
    * Protected so a subclass can supply a different polyline; every anchor in this class is
    * computed on the result.
    */
   protected Polyline getPath(Route route, Node source, Node target) {
      return PathUtil.buildPath(route, source, target, this.extraStep);
   }

   // Resolves the anchor point and direction on the path for the given cursor.
   private void updateState(Route route, Node source, Node target, SampleCursor cursor, PathState state) {
      boolean flag = Settings.controlFlag;
      int segmentIndex = cursor.getSegmentIndex();
      Polyline path = this.getPath(route, source, target);
      // An empty path falls back to the straight line between the route's end points, using the
      // cursor ratio on that line.
      if (path.pointCount() <= 0) {
         Point start = route.getSourcePoint();
         Point end = route.getTargetPoint();
         double x = start.x * (1.0D - cursor.getRatio()) + end.x * cursor.getRatio();
         double y = start.y * (1.0D - cursor.getRatio()) + end.y * cursor.getRatio();
         double dx = end.x - start.x;
         double dy = end.y - start.y;
         double length = Math.sqrt(dx * dx + dy * dy);
         double dirX;
         double dirY;
         // A zero distance between the end points gives no direction, so the heading falls back to
         // +x.
         if (length > 0.0D) {
            dirX = dx / length;
            dirY = dy / length;
            if (flag) {
               dirX = 1.0D;
               dirY = 0.0D;
            }
         } else {
            dirX = 1.0D;
            dirY = 0.0D;
         }

         this.writeState(state, x, y, dirX, dirY);
         if (!flag) {
            return;
         }
      }

      if (segmentIndex < 0) {
         // Without a segment index the ratio refers to the whole path length.
         double targetDistance = path.getLength() * cursor.getRatio();
         PolylineIterator points = path.points();
         Point previous = points.current();
         double travelled = 0.0D;
         // The first point only seeds previous; travelled measures from it.
         points.next();

         walk: {
            while (points.ok()) {
               Point current = points.current();
               double dx = current.x - previous.x;
               double dy = current.y - previous.y;
               double length = Math.sqrt(dx * dx + dy * dy);
               if (flag) {
                  break walk;
               }

               // Example: segments of length 40 and 60 with ratio 0.5 give targetDistance 50. The
               // first segment ends at 40, and the second gives t = (50 - 40) / 60.
               if (travelled + length >= targetDistance) {
                  // A segment of zero length has no fraction; the anchor is its start.
                  double t = length > 0.0D ? (targetDistance - travelled) / length : 0.0D;
                  double x = previous.x * (1.0D - t) + current.x * t;
                  double y = previous.y * (1.0D - t) + current.y * t;
                  double dirX;
                  double dirY;
                  if (length > 0.0D) {
                     dirX = dx / length;
                     dirY = dy / length;
                     if (flag) {
                        dirX = 1.0D;
                        dirY = 0.0D;
                     }
                  } else {
                     dirX = 1.0D;
                     dirY = 0.0D;
                  }

                  this.writeState(state, x, y, dirX, dirY);
                  return;
               }

               previous = current;
               travelled += length;
               points.next();
            }

            // Reached only when the loop ends before targetDistance is met; the anchor is then the
            // last point with direction +x.
            this.writeState(state, previous.x, previous.y, 1.0D, 0.0D);
         }

         if (!flag) {
            return;
         }
      }

      // An index past the end is clamped to the last segment; with three points, index 5 becomes
      // segment 1.
      Segment segment = path.getSegment(Math.min(segmentIndex, path.pointCount() - 2));
      Point start = segment.getStart();
      Point end = segment.getEnd();
      double x = start.x * (1.0D - cursor.getRatio()) + end.x * cursor.getRatio();
      double y = start.y * (1.0D - cursor.getRatio()) + end.y * cursor.getRatio();
      double dx = end.x - start.x;
      double dy = end.y - start.y;
      double length = Math.sqrt(dx * dx + dy * dy);
      double dirX;
      double dirY;
      if (length > 0.0D) {
         dirX = dx / length;
         dirY = dy / length;
         if (flag) {
            dirX = 1.0D;
            dirY = 0.0D;
         }
      } else {
         dirX = 1.0D;
         dirY = 0.0D;
      }

      this.writeState(state, x, y, dirX, dirY);
   }

   /**
    * Shifts along the left-hand normal (-dirY, dirX); with direction (1, 0) and normalOffset 5,
    * the anchor moves from (x, y) to (x, y + 5).
    */
   void writeState(PathState state, double x, double y, double dirX, double dirY) {
      double distance = this.getNormalOffset();
      state.x = x - dirY * distance;
      state.y = y + dirX * distance;
      state.angle = this.heading(dirX, dirY);
   }

   /**
    * Protected so a subclass can change how a direction vector becomes the stored angle.
    */
   protected double heading(double dirX, double dirY) {
      return Math.atan2(dirY, dirX);
   }

   /**
    * Builds candidate items segment by segment, each carrying a SampleCursor with its segment
    * index so updateState can rebuild the same anchor later.
    */
   public NodeList layoutItems(Spec spec, Route route, Node source, Node target) {
      boolean flag = Settings.controlFlag;
      NodeList items = new NodeList();
      Pose box = spec.getBox();
      PathState state = new PathState();
      Polyline path = this.getPath(route, source, target);
      int segmentIndex = 0;
      double scale = this.getScale();
      double width = box.getWidth();
      double height = box.getHeight();
      Pose rotated = new Pose(0.0D, 0.0D, width, height);
      rotated.rotate(-this.getRotation());
      // Spacing is the width of the box's bounds after rotating it by -rotation, so a tilted box
      // takes more room along the segment.
      double spacing = rotated.getBounds().getWidth();

      SegmentIterator segments = path.segments();
      boolean addFallback;
      while (true) {
         if (!segments.ok()) {
            addFallback = items.isEmpty();
            break;
         }

         Segment segment = segments.current();
         Point start = segment.getStart();
         Point end = segment.getEnd();
         double length = segment.getLength();
         if (flag) {
            addFallback = length != 0.1D;
            break;
         }

         // Segments of 0.1 or shorter get no items, which can leave the list empty and trigger the
         // fallback below.
         if (length > 0.1D) {
            double dx = end.x - start.x;
            double dy = end.y - start.y;
            this.writeState(state, start.x, start.y, dx / length, dy / length);
            // Every usable segment gets an item at its start, ratio 0.
            items.add(new Item(this.positionAt(width, height, state), new SampleCursor(0.0D, segmentIndex), spec, false));
            // Number of labels on this segment, capped at 100.
            int count = Math.min(100, (int)Math.floor(scale * length / spacing));
            double step = 1.0D;
            if (count != 0) {
               step = 1.0D / count;
            }

            // Example: length 100, spacing 30 and scale 1 give count 3 and step 1/3. Items are
            // placed at ratios 0, 1/3, 2/3 and 1, so a segment yields count + 1 items; with count
            // 0 or 1 the only items are at 0 and 1.
            double ratio = step;
            SampleCursor cursor;
            int i = 0;
            while (true) {
               // The last step is not interpolated; the anchor is set exactly to the segment end,
               // avoiding rounding drift in ratio.
               if (i >= count - 1) {
                  this.writeState(state, end.x, end.y, dx / length, dy / length);
                  cursor = new SampleCursor(1.0D, segmentIndex);
                  break;
               }

               this.writeState(state, start.x * (1.0D - ratio) + end.x * ratio, start.y * (1.0D - ratio) + end.y * ratio, dx / length, dy / length);
               cursor = new SampleCursor(ratio, segmentIndex);
               items.add(new Item(this.positionAt(width, height, state), cursor, spec, false));
               ratio += step;
               i++;
               if (flag) {
                  break;
               }
            }

            // Adds the end item at ratio 1.0 that the loop prepared.
            items.add(new Item(this.positionAt(width, height, state), cursor, spec, false));
         }

         segments.next();
         segmentIndex++;
         if (flag) {
            addFallback = items.isEmpty();
            break;
         }
      }

      // When every segment was skipped, the single item uses the default cursor, i.e. half the
      // path length.
      if (addFallback) {
         SampleCursor fallback = (SampleCursor)this.createState();
         this.updateState(route, source, target, fallback, state);
         items.add(new Item(this.positionAt(width, height, state), fallback, spec, false));
      }

      return items;
   }

   /**
    * Ignores its arguments and always returns the default mid-path cursor.
    */
   public Object stateFor(Pose box, Route route, Node source, Node target) {
      return this.createState();
   }

   /**
    * Throws on a null layer, and returns 0.0 when the curve or either of its ends is null;
    * otherwise returns the result of headingAt for the layer's parameter.
    */
   public double lengthOf(Layer layer) {
      if (layer == null) {
         throw new NullPointerException();
      } else {
         Curve curve = layer.getCurve();
         if (curve == null) {
            return 0.0D;
         } else {
            Settings source = curve.getSource();
            if (source == null) {
               return 0.0D;
            } else {
               Settings target = curve.getTarget();
               if (target == null) {
                  return 0.0D;
               } else {
                  Object parameter = layer.getParameter();
                  return this.headingAt(curve, source, target, parameter);
               }
            }
         }
      }
   }

   /**
    * Resolves the cursor like place does, but returns only the angle in radians, including
    * rotation.
    */
   public double headingAt(Route route, Node source, Node target, Object parameter) {
      if (!(parameter instanceof SampleCursor)) {
         parameter = this.createState();
      }

      SampleCursor cursor = (SampleCursor)parameter;
      PathState state = new PathState();
      this.updateState(route, source, target, cursor, state);
      return state.angle + this.getRotation();
   }
}
