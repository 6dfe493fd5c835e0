/*
 * Predicate over lyric segments, relative to a reference segment and a time, with mode picking the
 * test. Mode 0 keeps segments that contain the time, mode 1 keeps those that ended by it, and
 * other modes keep those starting after it but before the reference ends. Every mode excludes the
 * reference object itself and any segment of kind INTERLUDE, and a candidate passes only if
 * SpicyBridgeDocument.canMergeTimeSpans also accepts it.
 */
package unnamed;

public final class SegmentFilter implements UnaryFunction {
   public LyricSegment segment;
   public long time;
   public final int mode;

   public SegmentFilter(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      boolean matches = false;
      LyricSegment current;
      long time;
      switch(mode) {
      case 0:
         current = this.segment;
         time = this.time;
         LyricSegment containing = (LyricSegment)value;
         // Segments that contain the given time.
         if(containing != current && !containing.kind.equals("INTERLUDE") && time >= containing.startMs && time < containing.endMs) {
            matches = SpicyBridgeDocument.canMergeTimeSpans(current, containing);
         }

         return matches;
      case 1:
         current = this.segment;
         time = this.time;
         LyricSegment ended = (LyricSegment)value;
         // Segments that have ended by the given time.
         if(ended != current && !ended.kind.equals("INTERLUDE") && ended.endMs <= time) {
            matches = SpicyBridgeDocument.canMergeTimeSpans(current, ended);
         }

         return matches;
      default:
         current = this.segment;
         time = this.time;
         LyricSegment starting = (LyricSegment)value;
         // Segments starting after the given time but before the current one ends.
         if(starting != current && !starting.kind.equals("INTERLUDE")) {
            long start = starting.startMs;
            if(start > time && start < current.endMs) {
               matches = SpicyBridgeDocument.canMergeTimeSpans(current, starting);
            }
         }

         return matches;
      }
   }
}
