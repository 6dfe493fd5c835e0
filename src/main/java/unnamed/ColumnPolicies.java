/*
 * A non-instantiable holder that forwards to Compose's Column policy; the composer and changed
 * flags are passed straight through.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shared holder: the remembered Column measure policy, called with the composer passed in. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        // Compose remembers the policy in the given composer, so this must be called during
        // composition with that composer.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
