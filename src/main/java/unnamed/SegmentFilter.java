package unnamed;

public final class SegmentFilter implements UnaryFunction {
   public TimedSegment segment;
   public long time;
   public final int mode;

   /**
    * Mode 0 keeps segments containing the time, mode 1 keeps segments ended by it, and any other
    * mode keeps segments starting inside (time, current end).
    */
   public SegmentFilter(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      boolean matches = false;
      TimedSegment current;
      long time;
      switch(mode) {
      case 0:
         current = this.segment;
         time = this.time;
         // The span is start-inclusive and end-exclusive. A segment ending exactly at time matches
         // mode 1, not mode 0.
         TimedSegment containing = (TimedSegment)value;
         // Segments that contain the given time.
         if(containing != current && !containing.kind.equals("INTERLUDE") && time >= containing.start && time < containing.end) {
            matches = SpicyBridgeDocument.canMergeTimeSpans(current, containing);
         }

         return matches;
      case 1:
         current = this.segment;
         time = this.time;
         TimedSegment ended = (TimedSegment)value;
         // Segments that have ended by the given time.
         if(ended != current && !ended.kind.equals("INTERLUDE") && ended.end <= time) {
            matches = SpicyBridgeDocument.canMergeTimeSpans(current, ended);
         }

         return matches;
      default:
         current = this.segment;
         time = this.time;
         TimedSegment starting = (TimedSegment)value;
         // Segments starting after the given time but before the current one ends.
         if(starting != current && !starting.kind.equals("INTERLUDE")) {
            long start = starting.start;
            if(start > time && start < current.end) {
               matches = SpicyBridgeDocument.canMergeTimeSpans(current, starting);
            }
         }

         return matches;
      }
   }
}
