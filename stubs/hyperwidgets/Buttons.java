/*
 * Stand-in for the HyperOS-style widget library (see Widgets.kt): the button entry points that the
 * decompiled screens call in the library's compiled form, with the composer and the change and
 * default flags as trailing arguments.
 */
package hyperwidgets;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    private Buttons() {
    }

    /**
     * The text button. Bit 0x8 of defaults makes it enabled and bit 0x80 takes the plain colours,
     * as in the library; the size and margin arguments take the stand-in's own look.
     */
    public static void TextButton(String text, Function0 onClick, Modifier modifier, boolean enabled,
            float cornerRadius, float minWidth, float minHeight, Object colors, Object insideMargin,
            Object unused, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 0x8) != 0 || enabled;
        ButtonColors buttonColors = (defaults & 0x80) != 0 ? null : (ButtonColors) colors;
        ButtonWidgets.TextButton(text, onClick, modifier, isEnabled, buttonColors, composer, 0);
    }

    /** The primary colour set of text buttons. */
    public static Object textButtonColorsPrimary(Composer composer) {
        return ButtonWidgets.textButtonColorsPrimary(composer, 0);
    }
}
