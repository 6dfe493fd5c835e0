package unnamed;

import androidx.compose.runtime.Composer;

import hyperwidgets.SwitchWidgets;

import kotlin.jvm.functions.Function1;

/**
 * Shared holder called under this name (several helpers add members here). Its Compose members are
 * the widget library's rows, handed on to the stand-in in stubs/hyperwidgets.
 */
public final class ItemRenderer {
    private ItemRenderer() {
    }

    /**
     * The switch row: checked state, change callback, title and summary. Bit 0x20 of defaults makes
     * the row enabled, as the library's default; icon and the change flags take the stand-in's look.
     */
    @SuppressWarnings("unchecked")
    public static void j(boolean checked, Function1 onCheckedChange, String title, String summary, Object icon,
            boolean enabled, Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = (defaults & 0x20) != 0 || enabled;
        SwitchWidgets.SwitchPreference(title, summary, checked, onCheckedChange, isEnabled, composer, 0);
    }
}
