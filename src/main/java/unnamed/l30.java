package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** Resource helpers called under this name (several helpers may add members here). */
public final class l30 {
    private l30() {
    }

    /** stringResource(id) in the running composition. */
    public static String T(int id, md0 composer) {
        return StringResources_androidKt.stringResource(id, composer.composer, 0);
    }
}
