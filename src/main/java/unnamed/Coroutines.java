/*
 * Gathers small static helpers used across the app: tagged error and warning logging under one
 * fixed log tag, combining contexts, a launch callable from Java, materializing Compose modifiers,
 * and the shared state for the AOD overlay's display rotation. The rotation fields are written and
 * read on different threads, so each one is volatile, but there is no lock that updates them
 * together.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /** Logs an error line "[tag] message" under the app's log tag. */
    public static void logError(String tag, String message, Throwable error) {
        // The caller's tag goes inside the message in brackets, so every line shares one logcat
        // tag and filtering by that tag shows them all; for example, tag "Aod" with message "x"
        // logs "[Aod] x".
        android.util.Log.e("HyperGlow", "[" + tag + "] " + message, error);
    }

    /** The empty stack trace that cheap cancellation exceptions install instead of capturing one. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /** Logs a warning line "[tag] message" under the app's log tag. */
    public static void warn(String tag, String message, Throwable error) {
        android.util.Log.w("HyperGlow", "[" + tag + "] " + message, error);
    }

    /** The two contexts combined (the right one wins for keys both hold). */
    public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext left,
            kotlin.coroutines.CoroutineContext right) {
        // For a key present in both contexts, right's element wins; for example, a dispatcher in
        // right replaces the one in left.
        return left.plus(right);
    }

    /**
     * Kotlin's launch: starts {@code block} (a suspend lambda) in the scope; {@code mask} bit 1 takes
     * the default context, bit 2 the default start.
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        // Either bit 1 of mask or a null context falls back to EmptyCoroutineContext, so the job
        // then runs with only the scope's context. The start mode is always
        // CoroutineStart.DEFAULT, whatever bit 2 says.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Compose's materializeModifier: resolves composed modifiers for the node being emitted. */
    public static androidx.compose.ui.Modifier t(androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier) {
        // Must be called during composition with the current composer, because materializeModifier
        // expands composed modifiers through it.
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * The rotation (0, 90, 180, 270) the AOD overlay currently follows, and its owner: the stored
     * rotation counts only while an owner (the running orientation monitor) is set. pendingRotation
     * is a sensor reading still waiting out its debounce, -1 for none.
     */
    public static volatile Integer displayRotation;
    /**
     * volatile makes each single write visible to other threads, but a reader can still see a new
     * rotation paired with an old owner, or the other way round.
     */
    public static volatile Object rotationOwner;
    public static volatile int pendingRotation = -1;

    /** materializeModifier (see {@link #t(androidx.compose.runtime.Composer, androidx.compose.ui.Modifier)}) through {@link ComposerHandle}. */
    public static ModifierHandle t(ComposerHandle composer, ModifierHandle modifier) {
        // Unwraps both handles, materializes the modifier and wraps the result again, so callers
        // that use handles get exactly what the raw overload gives.
        return new ModifierHandle(t(composer.composer, modifier.modifier));
    }
}
