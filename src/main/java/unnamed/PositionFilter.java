/*
 * A predicate over boxed Longs that returns true only when the value is strictly greater than
 * positionMs, so a start equal to the position is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Mode 1 keeps the start times (Longs) after {@code positionMs}. */
public final class PositionFilter implements Function1 {
    public final int mode;
    public long positionMs;

    public PositionFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        // positionMs is read on every call, so changing it between calls changes later answers; a
        // value that is not a Long throws ClassCastException.
        return (Long) value > positionMs;
    }
}
