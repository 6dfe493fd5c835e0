/*
 * Contract for placing children along one axis: arrange writes each child's position into
 * outPositions from the sizes and the total size, and spacing defaults to zero.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

public interface Arrangement {
    void arrange(MeasureScope measureScope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float getSpacing() {
        return 0.0f;
    }
}
