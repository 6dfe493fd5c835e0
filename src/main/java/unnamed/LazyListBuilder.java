/*
 * Adds a single lazy-list item through LazyListScope.item.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** Lazy-list building under the name its callers use. */
public final class LazyListBuilder {
    private LazyListBuilder() {
    }

    /** Adds one item without key or content type; content is its (item scope, Composer, Int) body. */
    public static void addItem(LazyListScope builder, Object content) {
        // content must be a Function3 or the cast throws; the null key and content type leave both
        // unset.
        builder.item(null, null, (Function3) content);
    }
}
