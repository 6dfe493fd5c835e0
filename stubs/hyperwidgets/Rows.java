/*
 * Stand-in for the HyperOS-style widget library (see Widgets.kt): the entry point that the
 * decompiled screens call in the library's compiled form, with the composer and the change and
 * default flags as trailing arguments.
 */
package hyperwidgets;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Rows {
    private Rows() {
    }

    /**
     * The basic title and summary row. Bit 0x200 of defaults drops onClick and bit 0x2000 makes the
     * row enabled, as in the library; appearance, slots, padding and indication take the
     * stand-in's own look.
     */
    @SuppressWarnings("unchecked")
    public static void TextFieldLayout(Modifier modifier, String title, TextStyle titleStyle, String summary,
            TextStyle summaryStyle, Function2 leading, Function3 trailing, PaddingValues padding,
            Function0 onClick, Indication indication, boolean enabled, Composer composer, int changed,
            int changed1, int defaults) {
        Function0 click = (defaults & 0x200) != 0 ? null : onClick;
        boolean isEnabled = (defaults & 0x2000) != 0 || enabled;
        Widgets.BasicComponent(title, summary, null, false, click, isEnabled, composer, 0);
    }
}
