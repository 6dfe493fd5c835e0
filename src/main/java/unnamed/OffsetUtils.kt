/*
 * Unpacks each long into a Compose Offset and reuses its equals and toString, so the results match
 * Offset's own.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

/** Compose's Offset equality and text for offsets packed in a long (PointerInputEventData). */
object OffsetUtils {
    @JvmStatic
    fun equalsPacked(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    @JvmStatic
    fun toText(packed: Long): String = Offset(packed).toString()
}
