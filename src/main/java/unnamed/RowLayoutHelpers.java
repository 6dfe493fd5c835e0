/*
 * Adapts ComposerHandle callers to Compose's rowMeasurePolicy by unwrapping the handle's composer
 * and passing the arrangement, alignment and changed flags through untouched.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row layout as the decompiled bodies call it. */
public final class RowLayoutHelpers {
    private RowLayoutHelpers() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment): the measure policy of a Row. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, ComposerHandle composer,
            int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
