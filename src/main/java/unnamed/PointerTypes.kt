/*
 * Wraps a packed Int or Long in Compose's PointerType or PointerId value class and returns its
 * toString. The file-level suppression lets these calls use members Compose hides from other
 * modules, and @JvmStatic lets Java call both functions as static methods.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

/** Compose's PointerType and PointerId text for their packed values (PointerInputEventData). */
object PointerTypes {
    @JvmStatic
    fun toString(type: Int): String = PointerType(type).toString()

    @JvmStatic
    fun idToString(id: Long): String = PointerId(id).toString()
}
