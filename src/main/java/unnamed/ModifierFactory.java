/*
 * Builds Row layout modifiers. c() returns a new weight modifier with weight 1 and fill true, so
 * the child fills its full share of the row's width.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Layout modifiers of compose-foundation under the name the decompiled screens call. */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    /** Modifier.weight(1f) in a Row: an equal share of the row's remaining width. */
    public static Modifier c() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
    }
}
