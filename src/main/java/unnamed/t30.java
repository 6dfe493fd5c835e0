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
}
