package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose state helpers called under this name (several helpers may add members here). */
public final class t30 {
    private t30() {
    }

    /** flow.collectAsState() in the running composition. */
    public static n31 k(Object flow, md0 composer) {
        return new n31(SnapshotStateKt.collectAsState((StateFlow<?>) flow, null, composer.composer, 0, 1));
    }

    /** rememberUpdatedState(value), as a state handle. */
    public static n31 R(Object value, md0 composer) {
        return new n31(androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer.composer, 0));
    }

    /** mutableStateOf(value), as a state handle. */
    public static n31 K(Object value) {
        return new n31(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** collectIsPressedAsState(source). */
    public static pv1 l(androidx.compose.foundation.interaction.InteractionSource source, md0 composer) {
        return new g9.StateView(androidx.compose.foundation.interaction.PressInteractionKt
                .collectIsPressedAsState(source, composer.composer, 0));
    }
}
