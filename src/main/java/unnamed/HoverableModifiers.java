/*
 * Applies the hoverable modifier, always enabled, so hover enter and exit interactions go to the
 * given source; the resulting modifier comes back wrapped in a ModifierHandle.
 */
package unnamed;

import androidx.compose.foundation.HoverableKt;
import androidx.compose.ui.Modifier;

/** Modifier.hoverable on an interaction source. */
public final class HoverableModifiers {
    private HoverableModifiers() {
    }

    public static ModifierHandle hoverable(Modifier modifier, InteractionSourceHandle interactionSource, Object unused) {
        return new ModifierHandle(HoverableKt.hoverable(modifier, interactionSource, true));
    }
}
