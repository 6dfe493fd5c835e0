package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers as the decompiled bodies call them. */
object SizeModifierHelpers {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val fullWidth = ModifierHandle(Modifier.fillMaxWidth())

    /** Modifier.width(dp). */
    @JvmStatic
    fun fixedWidth(width: Float) = ModifierHandle(Modifier.width(width.dp))

    /** Modifier.height(dp). */
    @JvmStatic
    fun fixedHeight(modifier: Modifier, height: Float) = ModifierHandle(modifier.height(height.dp))
}
