// The theme's typography and colour scheme locals are internal to material3.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Defaults of the settings row (title/subtitle row with optional leading and trailing content):
 * its text styles, read from the current material3 theme, and its padding.
 */
object TextAppearanceDefaults {
    @JvmField
    val DEFAULT_PADDING: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

    /** The title's style: the theme's bodyLarge in onSurface. */
    @JvmStatic
    fun titleAppearance(composer: Composer): TextStyle =
        composer.consume(LocalTypography).bodyLarge.copy(color = composer.consume(LocalColorScheme).onSurface)

    /** The subtitle's style: the theme's bodyMedium in onSurfaceVariant. */
    @JvmStatic
    fun subtitleAppearance(composer: Composer): TextStyle =
        composer.consume(LocalTypography).bodyMedium.copy(color = composer.consume(LocalColorScheme).onSurfaceVariant)
}
