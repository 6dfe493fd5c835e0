/*
 * Lets Java draw a filled rectangle from a packed colour and offset, choosing for each parameter
 * between the given value and a fixed default by mask bits.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's DrawScope.drawRect for a colour packed in a long (ScaledBarDrawer). */
object DrawingScope {
    /**
     * drawRect(color, topLeft, alpha): each `mask` bit set keeps Compose's default for the parameter
     * at that position after the scope (2 topLeft, 8 alpha); 126 keeps them all.
     */
    @JvmStatic
    fun drawFill(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, mask: Int) {
        // Only bits 2 and 8 are read. Mask 2 draws at the origin with the given alpha, while mask
        // 0 uses both arguments.
        scope.drawRect(
            Color(color.toULong()),
            topLeft = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else androidx.compose.ui.geometry.Offset(topLeft),
            alpha = if (mask and 8 != 0) 1.0f else alpha,
        )
    }
}
