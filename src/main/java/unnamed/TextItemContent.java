/*
 * A three-argument Compose lambda that renders its text field through ComposeInterop.PreviewText.
 * The text must be set before the list composes the item.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy-list item body (item scope, Composer, Int) that shows text as one preview block (kind 1:
 * the raw JSON shown when no structured preview could be made).
 */
public final class TextItemContent extends Lambda implements Function3 {
    public final int kind;
    public String text;

    public TextItemContent(int kind) {
        super(3);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as with flags 16.
        // Only then may the composer skip to the group end; otherwise the text is drawn.
        if (c.shouldExecute((flags & 17) != 16, flags & 1)) {
            ComposeInterop.PreviewText(text, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
