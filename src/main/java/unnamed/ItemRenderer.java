/*
 * Static entry points that forward settings rows and Compose snapshot calls to the widget library
 * and the Compose runtime. All the switch-row names end in the Composer overload of j, which alone
 * decides the enabled state and calls SwitchPreference. Overloads that take a ComposerHandle
 * unwrap its composer field first, and the radio row follows the same path through f. The three
 * snapshot helpers pass straight through to Snapshot.Companion and are meant to be called in the
 * order currentSnapshot, enterNonObservable, restoreNonObservable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import hyperwidgets.SwitchWidgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared holder. Its Compose members are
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
        // Example: defaults 0x20 with enabled false still gives an enabled row, while defaults 0
        // leaves enabled as passed.
        boolean isEnabled = (defaults & 0x20) != 0 || enabled;
        // The change mask handed on is always 0, so the library treats every argument as possibly
        // changed.
        SwitchWidgets.SwitchPreference(title, summary, checked, onCheckedChange, isEnabled, composer, 0);
    }

    /** The switch row under the name the customization sections call it; same as {@link #j}. */
    public static void toggleSetting(boolean checked, Function1 onCheckedChange, String title, String summary, Object icon,
            boolean enabled, Composer composer, int changed, int changed1, int defaults) {
        j(checked, onCheckedChange, title, summary, icon, enabled, composer, changed, changed1, defaults);
    }

    /** The widget library's radio row: the title, marked when selected, choosing it on click. */
    public static void f(String title, boolean selected, Function0 onClick, Composer composer) {
        hyperwidgets.Widgets.RadioRow(title, selected, onClick, composer, 0);
    }

    /** The switch row as the decompiled settings bodies call it through {@link ComposerHandle} (see {@link #j}). */
    public static void switchItem(boolean checked, Function1 onCheckedChange, String title, String summary, Object icon,
            boolean enabled, ComposerHandle composer, int changed, int changed1, int defaults) {
        j(checked, onCheckedChange, title, summary, icon, enabled, composer.composer, changed, changed1, defaults);
    }

    /** The same switch row as {@link #switchItem}, under the name the surface panels call. */
    public static void switchRow(boolean checked, Function1 onCheckedChange, String title, String summary, Object icon,
            boolean enabled, ComposerHandle composer, int changed, int changed1, int defaults) {
        j(checked, onCheckedChange, title, summary, icon, enabled, composer.composer, changed, changed1, defaults);
    }

    /** The radio row (see {@link #f}) as the surface panels call it through {@link ComposerHandle}. */
    public static void radioRow(String title, boolean selected, kotlin.jvm.functions.Function0 onClick, ComposerHandle composer) {
        f(title, selected, onClick, composer.composer);
    }

    /** The switch row (see the first {@link #j}) as the decompiled bodies call it through {@link ComposerHandle}. */
    public static void j(boolean checked, Function1 onCheckedChange, String title, String summary, Object icon,
            boolean enabled, ComposerHandle composer, int changed, int changed1, int defaults) {
        // composer.composer must be a Composer, as the call to f also shows, so this call resolves
        // to the other j overload and does not call itself.
        j(checked, onCheckedChange, title, summary, icon, enabled, composer.composer, changed, changed1, defaults);
    }

    /** Compose's snapshot of the current thread (Snapshot.Companion.getCurrentThreadSnapshot). */
    public static androidx.compose.runtime.snapshots.Snapshot currentSnapshot() {
        return androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Compose's Snapshot.Companion.makeCurrentNonObservable. */
    public static androidx.compose.runtime.snapshots.Snapshot enterNonObservable(
            androidx.compose.runtime.snapshots.Snapshot snapshot) {
        // The snapshot returned here goes back as the second argument of restoreNonObservable,
        // with the snapshot given here as the first, once the work in between is done.
        return androidx.compose.runtime.snapshots.Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    /** Compose's Snapshot.Companion.restoreNonObservable. */
    public static void restoreNonObservable(androidx.compose.runtime.snapshots.Snapshot snapshot,
            androidx.compose.runtime.snapshots.Snapshot previous, Function1 readObserver) {
        androidx.compose.runtime.snapshots.Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
    }
}
