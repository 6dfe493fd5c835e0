/*
 * A modifier element whose single mutable field passes a column's vertical arrangement on to a
 * layout.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier

/**
 * The modifier element that InternalUtilsKt.freezeAtColum returns: it carries the column's
 * vertical arrangement for the layout that reads it.
 */
class ItemViewModel : Modifier.Element {
    @JvmField
    var vertical: Arrangement.Vertical? = null
}
