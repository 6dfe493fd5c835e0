/*
 * A mutable modifier element whose fields start null or false and are filled after construction;
 * JvmField exposes them as plain public Java fields without accessors.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier

/**
 * The modifier element that CoroutineUtils.createElement builds: a scrollable state with its
 * orientation, whether it is enabled and whether its direction is reversed.
 */
class SourceElement : Modifier.Element {
    @JvmField
    var source: ScrollableState? = null

    @JvmField
    var direction: Orientation? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var reversed: Boolean = false
}
