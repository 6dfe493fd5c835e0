/*
 * Wraps two Compose runtime calls so Java code can pass the composer explicitly; neither adds
 * state of its own.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** Shared holder of composable state helpers called with the composer passed in. */
public final class StateHelpers {
    private StateHelpers() {
    }

    /** Compose's rememberUpdatedState(value): a remembered state that always holds the latest value. */
    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        // The changed flags are always 0 here, unlike observeInteractions, which forwards the
        // caller's.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** Observes the row's press interactions (collectIsPressedAsState), so a press recomposes the row. */
    public static State<Boolean> observeInteractions(InteractionSource source, Composer composer, int changed) {
        // The returned state reads true while a press on source is in progress and false once it
        // is released or cancelled.
        return PressInteractionKt.collectIsPressedAsState(source, composer, changed);
    }
}
