// The row's trailing slot takes the row scope object of InternalUtilsSupport.kt; Compose keeps
// updateChangedFlags internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Recomposes a settings row (InternalUtilsKt.TextFieldLayout) with the values and flags it was
 * last composed with.
 */
class RowRestartLambda(private val kind: Int) : (Composer, Int) -> Unit {
    @JvmField var modifier: Modifier? = null
    @JvmField var title: String? = null
    @JvmField var titleAppearance: TextStyle? = null
    @JvmField var subtitle: String? = null
    @JvmField var subtitleAppearance: TextStyle? = null
    @JvmField var leading: ((Composer, Int) -> Unit)? = null
    @JvmField var trailing: ((IuRowScope, Composer, Int) -> Unit)? = null
    @JvmField var padding: PaddingValues? = null
    @JvmField var onClick: (() -> Unit)? = null
    @JvmField var indication: Indication? = null
    /**
     * Defaults to false, so a lambda whose fields were never filled restores a disabled row.
     */
    @JvmField var enabled: Boolean = false
    /**
     * Compose packs change flags for up to ten parameters per Int, so TextFieldLayout's eleven
     * value parameters need both changed and changed1.
     */
    @JvmField var changed: Int = 0
    @JvmField var changed1: Int = 0
    /**
     * Bitmask of parameters left at their defaults, passed back unchanged.
     */
    @JvmField var defaults: Int = 0

    /**
     * Ignores its own flags argument and replays the stored ones.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set on the first flags word, the bit RowTitleContent hands to shouldExecute as
        // its force flag, and both words go through updateChangedFlags before the call.
        TextFieldLayout(
            modifier, title, titleAppearance, subtitle, subtitleAppearance, leading, trailing, padding, onClick,
            indication, enabled, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
        )
    }
}
