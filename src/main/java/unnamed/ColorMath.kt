/*
 * Wraps a raw long as a Compose Color. toULong keeps all the bits, so opaque sRGB colours stored
 * as negative longs read correctly.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Compose Color's alpha and copy(alpha) for a colour packed in a long (ScaledBarDrawer). */
object ColorMath {
    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
