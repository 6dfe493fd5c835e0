package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LongRangeReducer {
    /**
     * Reduces two long values to one, with un0 selecting the mode.
     */
    abstract long reduceRange(long first, long second, LayoutDirection mode);
}
