/*
 * Forwards stringResource to Compose, unwrapping the Composer held by ComposerHandle and passing 0
 * as the changed flags.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** Resource helpers. */
public final class StringResourceHelpers {
    private StringResourceHelpers() {
    }

    /** stringResource(id) in the running composition. */
    public static String stringResource(int id, ComposerHandle composer) {
        return StringResources_androidKt.stringResource(id, composer.composer, 0);
    }
}
