/*
 * Exposes the empty Modifier as a static constant for code that builds a modifier chain from
 * nothing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Compose's Modifier companion) under the name the composables use. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
