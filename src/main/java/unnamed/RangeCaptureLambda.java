/*
 * A predicate over readings: invoke casts its input to AodStateReading and answers with a boxed
 * Boolean, so startIndex and endIndex must be set before filtering starts.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Ruby filter of one wrapped line (kind 0): keeps a reading (AodStateReading) whose non-empty
 * source range lies inside the line's range startIndex..endIndex (exclusive) and whose text is
 * not blank. owner is the view that lays the line out.
 */
public final class RangeCaptureLambda implements Function1 {
    public final int kind;
    public Object owner;
    public int startIndex;
    public int endIndex;

    public RangeCaptureLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        AodStateReading reading = (AodStateReading) input;
        // Example with startIndex 4 and endIndex 10: a reading 5..9 passes, 3..6 fails the start
        // test, and 7..7 fails because its range is empty; end may equal endIndex because that
        // bound is exclusive.
        return Boolean.valueOf(reading.start < reading.end && reading.start >= this.startIndex
                && reading.end <= this.endIndex && !MarkdownText.isBlank(reading.reading));
    }
}
