/*
 * Composes the title and an optional subtitle as two text calls, dimming both through one style
 * helper when the row is disabled. The subtitle sits in a replace group whose key differs by
 * branch, so switching between no subtitle and a subtitle swaps the group instead of reusing its
 * slots.
 */
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle

/**
 * The centre slot of a settings row (InternalUtilsKt.TextFieldLayout): the title and, below it,
 * the subtitle when there is one. A disabled row draws both at 38% of their colour's alpha.
 */
class RowTitleContent : (Any?, Composer, Int) -> Unit {
    @JvmField var title: String? = null
    @JvmField var titleAppearance: TextStyle? = null
    @JvmField var enabled: Boolean = true
    @JvmField var subtitle: String? = null
    @JvmField var subtitleAppearance: TextStyle? = null

    private fun styleFor(style: TextStyle?): TextStyle {
        val base = style ?: TextStyle.Default
        // Unspecified colours are left alone; a specified colour at alpha 0.5 becomes 0.19 when
        // disabled, and a null style falls back to TextStyle.Default first.
        return if (enabled || !base.color.isSpecified) base else base.copy(color = base.color.copy(alpha = base.color.alpha * 0.38f))
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Flags 16 with bit 0 clear: the column scope is unchanged, so the body may be skipped.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // 952 marks the text's defaulted parameters: overflow, softWrap, minLines and the rest.
            DispatchTextWork(title ?: "", Modifier, styleFor(titleAppearance), 0, false, Int.MAX_VALUE, 0, composer, 0, 952)
            // Copied to a local because a mutable property cannot be smart-cast to non-null.
            val subtitle = subtitle
            if (subtitle == null) {
                // An empty group still opens and closes, keeping the slot table the same shape on
                // both branches.
                composer.startReplaceGroup(-1464699022)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1464699023)
                DispatchTextWork(subtitle, Modifier, styleFor(subtitleAppearance), 0, false, Int.MAX_VALUE, 0, composer, 0, 952)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
