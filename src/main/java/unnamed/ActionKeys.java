/*
 * Exposes Compose's dismiss semantics action key as a static field, read once when the class
 * loads.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose semantics action keys under the names the decompiled code uses. */
public final class ActionKeys {
    /** The accessibility "dismiss" action. */
    public static final SemanticsPropertyKey dismiss = SemanticsActions.INSTANCE.getDismiss();

    private ActionKeys() {
    }
}
