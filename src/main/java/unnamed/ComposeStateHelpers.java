/*
 * Creates Compose states in the current composition and wraps them as the handles callers read and
 * write. The composer always comes from the given ComposerHandle, so these calls belong inside
 * that running composition.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose state helpers. */
public final class ComposeStateHelpers {
    private ComposeStateHelpers() {
    }

    /** flow.collectAsState() in the running composition. */
    public static ComposeStateHandle collectAsStateHandle(Object flow, ComposerHandle composer) {
        // The trailing 1 is the defaults mask that selects the default context, so the null
        // context is not used; the cast requires flow to be a StateFlow.
        return new ComposeStateHandle(SnapshotStateKt.collectAsState((StateFlow<?>) flow, null, composer.composer, 0, 1));
    }

    /** rememberUpdatedState(value), as a state handle. */
    public static ComposeStateHandle rememberUpdatedStateHandle(Object value, ComposerHandle composer) {
        return new ComposeStateHandle(androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer.composer, 0));
    }

    /** mutableStateOf(value), as a state handle. */
    public static ComposeStateHandle mutableStateHandle(Object value) {
        // Structural equality means that setting a value equal to the current one does not notify
        // readers.
        return new ComposeStateHandle(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** collectIsPressedAsState(source). */
    public static ReadOnlyStateHandle collectIsPressedState(androidx.compose.foundation.interaction.InteractionSource source, ComposerHandle composer) {
        return new FloatStateAnimations.StateView(androidx.compose.foundation.interaction.PressInteractionKt
                .collectIsPressedAsState(source, composer.composer, 0));
    }
}
