package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers of compose-foundation (SizeKt) under the names the decompiled screens call. */
object ThemeHolder {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.width(width.dp). */
    @JvmStatic
    fun g(width: Float): Modifier = Modifier.width(width.dp)
}
