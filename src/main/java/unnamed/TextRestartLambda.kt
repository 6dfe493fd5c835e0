// Compose keeps updateChangedFlags internal; restart lambdas of raw composable code call it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Recomposes a plain text (InternalUtilsKt.DispatchTextWork) with the values and flags it was last
 * composed with.
 */
class TextRestartLambda : (Composer, Int) -> Unit {
    /**
     * Each field mirrors one DispatchTextWork argument and must be filled before Compose calls
     * invoke. changed and defaults keep the flags from the last composition.
     */
    @JvmField var text: String? = null
    @JvmField var modifier: Modifier? = null
    @JvmField var style: TextStyle? = null
    @JvmField var overflow: Int = 0
    @JvmField var softWrap: Boolean = false
    @JvmField var maxLines: Int = 0
    @JvmField var minLines: Int = 0
    @JvmField var changed: Int = 0
    @JvmField var defaults: Int = 0

    /**
     * The incoming Int is ignored. ORing 1 into the saved changed flags before updateChangedFlags
     * forces the body to run rather than skip, while defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        DispatchTextWork(
            text, modifier, style, overflow, softWrap, maxLines, minLines, composer,
            updateChangedFlags(changed or 1), defaults,
        )
    }
}
