package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LongRangeReducer {
    /**
     * Reduces two long values to one, with LayoutDirectionValue selecting the mode.
     */
    abstract long reduceRange(long first, long second, LayoutDirection mode);
}
