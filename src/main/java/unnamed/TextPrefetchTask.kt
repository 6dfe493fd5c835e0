/*
 * A runnable filled in through its public fields and then run. Its only output is the warmed-up
 * text state; the measured width is thrown away.
 */
package unnamed

import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Lays a text out once on a background executor (see BackgroundTextLayout), so that its fonts and
 * intrinsic widths are ready when the text node measures it on the main thread.
 */
class TextPrefetchTask : Runnable {
    @JvmField var style: TextStyle? = null
    @JvmField var layoutDirection: LayoutDirection? = null
    @JvmField var text: String? = null
    @JvmField var density: Density? = null
    @JvmField var fontResolver: FontFamily.Resolver? = null

    override fun run() {
        // A missing text, density or font resolver ends the task without doing any work. A missing
        // style or direction falls back to TextStyle.Default and left-to-right.
        val text = text ?: return
        val density = density ?: return
        val fontResolver = fontResolver ?: return
        val style = resolveDefaults(style ?: TextStyle.Default, layoutDirection ?: LayoutDirection.Ltr)
        // Reading maxIntrinsicWidth is what forces the text to be measured; the value itself is
        // dropped.
        ParagraphIntrinsics(text, style, annotations = emptyList(), density = density, fontFamilyResolver = fontResolver)
            .maxIntrinsicWidth
    }
}
