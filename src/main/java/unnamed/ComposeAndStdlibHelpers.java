/*
 * Static wrappers over Kotlin stdlib, coroutine and Compose animation calls that Java cannot reach
 * with their default arguments, each passing those defaults explicitly.
 */
package unnamed;

/** Kotlin and Compose helpers for the decompiled Java callers. */
public final class ComposeAndStdlibHelpers {
    private ComposeAndStdlibHelpers() {
    }

    /** The largest of four floats (Kotlin's maxOf). */
    public static float maxOfFour(float a, float b, float c, float d) {
        // Pairs are compared first, e.g. (1, 5, 3, 2) gives max(1, 5) = 5 and max(3, 2) = 3, then
        // 5; a NaN anywhere yields NaN, as Math.max does.
        return Math.max(Math.max(a, b), Math.max(c, d));
    }

    /** The smallest of four floats (Kotlin's minOf). */
    public static float minOfFour(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    /** Kotlin's launch with the default context and start: runs the block in the scope. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext, so the job inherits only the scope's
        // context; DEFAULT start schedules the block at once.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** spring(dampingRatio, stiffness) for a float. */
    public static FloatAnimationSpecHandle springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // The null visibility threshold is spring's own default for floats.
        return new FloatAnimationSpecHandle(androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, null));
    }

    /** tween(durationMillis) for a float, with the default easing. */
    public static FloatAnimationSpecHandle tweenSpec(int durationMillis, Object easing, int defaults) {
        // Zero delay and FastOutSlowInEasing, as in tween's defaults.
        return new FloatAnimationSpecHandle(androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0,
                androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()));
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierHandle materializeModifier(ComposerHandle composer, androidx.compose.ui.Modifier modifier) {
        // Resolves composed modifier elements against this composer before they are applied to a
        // node.
        return new ModifierHandle(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }
}
