/*
 * Provides one shared ModifierHandle around the empty Modifier; the private constructor keeps
 * instance the only one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion) as the decompiled bodies name it: {@link #a}. */
public final class EmptyModifierHandle extends ModifierHandle {
    public static final EmptyModifierHandle instance = new EmptyModifierHandle();

    private EmptyModifierHandle() {
        super(Modifier.Companion);
    }
}
