package unnamed;

import androidx.compose.foundation.layout.Direction;

/**
 * Reports minimum and maximum sizes, both overall and for a given layout Direction.
 */
public interface MeasureSource {
    float getMinSize();
    float getMaxSize();
    float measureMin(Direction direction);
    float measureMax(Direction direction);
}
