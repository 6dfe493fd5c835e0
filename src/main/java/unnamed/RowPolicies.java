/*
 * Same call as RowLayoutHelpers, for callers that already hold a raw Composer; the arguments go to
 * RowKt.rowMeasurePolicy unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shared holder: the remembered Row measure policy, called with the composer passed in. */
public final class RowPolicies {
    private RowPolicies() {
    }

    /** Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
