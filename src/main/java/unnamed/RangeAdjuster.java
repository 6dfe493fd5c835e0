/*
 * Rebuilds a word with its source range moved by offset and clamped to [0, maxLength]. The range
 * must satisfy 0 ≤ start < end ≤ bound, and the pair (-1, -1) stands for no range. Both texts are
 * cut to 500 code points. The start time is raised to at least 0, and the end time to at least the
 * start.
 */
package unnamed;

public final class RangeAdjuster implements ValueTransform {
    public int bound;
    public int maxLength;
    public int offset;

    @Override
    public final Object invoke(Object obj) {
        AodStateWireWord v = (AodStateWireWord) obj;
        int ts = v.sourceStart;
        int te = v.sourceEnd;
        int bound = this.bound;
        int maxLength = this.maxLength;
        int offset = this.offset;

        Integer ns;
        Integer ne;
        Extent tv;

        if (ts == -1 && te == -1) {
            tv = new Extent(-1, -1);
        } else {
            // Example: bound 20, offset 5, maxLength 8 and range 3 to 15 pass the check. The start
            // becomes -2, clamped to 0, and the end becomes 10, capped to 8, giving 0 to 8.
            boolean valid = ts >= 0 && ts < te && te <= bound;
            if (valid) {
                int start = ts - offset;
                if (start < 0) start = 0;
                int localEnd = te - offset;
                int end = (localEnd <= maxLength) ? localEnd : maxLength;
                // With offset 5, maxLength 5 and range 12 to 15, the start becomes 7 and the end
                // is capped to 5, so the empty result falls back to (-1, -1).
                if (start < end) {
                    ns = start;
                    ne = end;
                    tv = new Extent(ns, ne);
                } else {
                    tv = new Extent(-1, -1);
                }
            } else {
                tv = new Extent(-1, -1);
            }
        }

        long templateStart = v.startMs;
        if (templateStart < 0) {
            templateStart = 0;
        }
        String messageId = ComposeUtils.truncateToCodePoints(v.text, 500);
        String targetId = ComposeUtils.truncateToCodePoints(v.romanized, 500);
        // The end time is compared with the already clamped start, so an end of -3 with a start of
        // -10 ends up as 0 for both.
        long triggeredAt = v.endMs;
        if (triggeredAt < templateStart) {
            triggeredAt = templateStart;
        }
        int startIndex = ((Number) tv.first).intValue();
        int endIndex = ((Number) tv.second).intValue();
        
        return new AodStateWireWord(messageId, targetId, templateStart, triggeredAt, v.boundaryAfter, startIndex, endIndex);
    }
}
