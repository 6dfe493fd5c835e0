package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * A scrollable's axis logic as the decompiled scroll step uses it (the step's ColorPipeline, which
 * is foundation's ScrollingLogic; Java cannot call that class's value-class members): turns a
 * one-axis delta into an offset on the axis and back, reversing it on a reversed axis, and scrolls
 * the scope k by an offset.
 */
public final class ScrollPipeline {
    public final boolean vertical;
    public final boolean reversed;
    /** The scope that scrolls run in. */
    public ScrollScope k;

    public ScrollPipeline(boolean vertical, boolean reversed, ScrollScope scope) {
        this.vertical = vertical;
        this.reversed = reversed;
        this.k = scope;
    }

    /** The delta, negated on a reversed axis. */
    public float d(float delta) {
        return reversed ? -delta : delta;
    }

    /** The offset (x in the high 32 bits, y in the low ones) of a delta along the axis. */
    public long h(float delta) {
        float x = vertical ? 0.0f : delta;
        float y = vertical ? delta : 0.0f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** The component of an offset along the axis. */
    public float g(long offset) {
        return Float.intBitsToFloat((int) (vertical ? offset : offset >> 32));
    }

    /** Scrolls scope by the offset's component on the axis; returns the offset it consumed. */
    public long c(ScrollScope scope, long offset, int source) {
        return h(scope.scrollBy(g(offset)));
    }
}
