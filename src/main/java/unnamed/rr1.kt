package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers as the decompiled bodies call them (several helpers may add members here). */
object rr1 {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val a = k11(Modifier.fillMaxWidth())

    /** Modifier.width(dp). */
    @JvmStatic
    fun g(width: Float) = k11(Modifier.width(width.dp))

    /** Modifier.height(dp). */
    @JvmStatic
    fun b(modifier: Modifier, height: Float) = k11(modifier.height(height.dp))
}
