/*
 * Static forwarder to ComposeInterop so Java code can reach the node Updater; it stores nothing,
 * and the private constructor blocks instances.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared holder: Compose's node Updater (androidx.compose.runtime.Updater) for Java callers, whose
 * own members have mangled names.
 */
public final class Updater {
    private Updater() {
    }

    /** Updater.set: applies setter to the current node when inserting or when value changed. */
    public static void set(Function2 setter, Composer composer, Object value) {
        // The argument order changes here: composer and value come first and the setter last.
        ComposeInterop.updaterSet(composer, value, setter);
    }

    /** Updater.reconcile: runs block on the current node on every composition. */
    public static void apply(Function1 block, Composer composer) {
        // The composer is passed first, then the block.
        ComposeInterop.updaterReconcile(composer, block);
    }
}
