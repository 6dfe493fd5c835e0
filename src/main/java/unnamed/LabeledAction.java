/*
 * Pairs a label with a no-argument callback and converts them into Compose's AccessibilityAction
 * on demand.
 */
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;

import kotlin.jvm.functions.Function0;

/** An accessibility action with its label; {@link TextWriter} hands it on as Compose's AccessibilityAction. */
public final class LabeledAction {
    public final String label;
    public final Function0 action;

    public LabeledAction(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }

    /** The same action as Compose's AccessibilityAction. */
    public AccessibilityAction toAction() {
        // Builds a new AccessibilityAction on every call, from the same label and callback.
        return new AccessibilityAction(label, action);
    }
}
