/*
 * A plain holder with no behavior. All four fields are public, start as null or false, and are set
 * by whoever builds the element.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * The modifier element that InternalUtilsKt.createMappedFlow appends: it carries the progress
 * source, the target, the worker and the greatest/least flag for the layout that reads them.
 */
class MappedNode : Modifier.Element {
    @JvmField
    var progress: Any? = null

    @JvmField
    var targetW: Any? = null

    @JvmField
    var worker: Any? = null

    @JvmField
    var isGreatestLeast: Boolean = false
}
