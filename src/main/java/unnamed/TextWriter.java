/*
 * Wraps one SemanticsPropertyReceiver for the lifetime of a semantics block.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * A semantics block's receiver ({@code Modifier.semantics { ... }}): set() writes the property to
 * the Compose receiver, turning a {@link LabeledAction} into Compose's AccessibilityAction.
 */
public final class TextWriter {
    public final SemanticsPropertyReceiver receiver;

    public TextWriter(SemanticsPropertyReceiver receiver) {
        this.receiver = receiver;
    }

    @SuppressWarnings("unchecked")
    public void set(SemanticsPropertyKey key, Object value) {
        // Only LabeledAction values are converted, through toAction. Any other value, null
        // included, goes to the receiver as it is.
        receiver.set(key, value instanceof LabeledAction ? ((LabeledAction) value).toAction() : value);
    }
}
