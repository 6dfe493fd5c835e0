/*
 * Maps a span into a window: start is the window's offset and end is a bound measured after the
 * shift, so the span moves left by start, its start is clamped at 0 and its end is capped at end.
 * Kind 0 handles AodDisplayLayoutGroup values and caps kind at 200 code points; other kinds handle
 * AodStateReading values and cap reading at 500.
 */
package unnamed;

public final class RangeTrimmer implements UnaryLambda {
   public int start;
   public int end;
   public final int kind;

   public RangeTrimmer(int kind) {
      this.kind = kind;
   }

   // Shifts the range back by start and clips it at end; an empty result yields null.
   @Override
   public final Object invoke(Object value) {
      Object trimmed = null;
      int clampedStart = 0;
      switch(this.kind) {
         case 0: {
            int start = this.start;
            int end = this.end;
            AodDisplayLayoutGroup group = (AodDisplayLayoutGroup)value;
            int newStart = group.start - start;
            if (newStart < 0) {
               newStart = 0;
            }

            int newEnd = group.end - start;
            if (newEnd <= end) {
               end = newEnd;
            }

            // Example: with start 10 and end 5, a group 8..20 gives newStart 0 and end 5; a group
            // 20..30 gives newStart 10, which is not below 5, so the result is null.
            if (end > newStart) {
               String groupKind = SharedUiHelpers.truncateToCodePoints(group.kind, 200);
               boolean keepTogether = group.keepTogether;
               double confidence = group.confidence;
               trimmed = new AodDisplayLayoutGroup(newStart, end, groupKind, keepTogether, confidence);
            }

            return trimmed;
         }
         default: {
            int start = this.start;
            int end = this.end;
            AodStateReading span = (AodStateReading)value;
            int newStart = span.start - start;
            if (newStart >= 0) {
               clampedStart = newStart;
            }

            int newEnd = span.end - start;
            if (newEnd <= end) {
               end = newEnd;
            }

            if (end > clampedStart) {
               String text = SharedUiHelpers.truncateToCodePoints(span.reading, 500);
               trimmed = new AodStateReading(clampedStart, end, text);
            }

            return trimmed;
         }
      }
   }
}
