package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class cw {
    private cw() {
    }

    /** The largest of four floats (Kotlin's maxOf). */
    public static float u(float a, float b, float c, float d) {
        return Math.max(Math.max(a, b), Math.max(c, d));
    }

    /** The smallest of four floats (Kotlin's minOf). */
    public static float v(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    /** Kotlin's launch with the default context and start: runs the block in the scope. */
    public static kotlinx.coroutines.Job q(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Compose's autofill ContentType for one Android autofill hint (ContentType(String)). */
    public static androidx.compose.ui.autofill.ContentType b(String hint) {
        return androidx.compose.ui.autofill.ContentType_androidKt.ContentType(hint);
    }

    /** spring(dampingRatio, stiffness) for a float. */
    public static FloatAnimationSpecHandle B(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new FloatAnimationSpecHandle(androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, null));
    }

    /** tween(durationMillis) for a float, with the default easing. */
    public static FloatAnimationSpecHandle G(int durationMillis, Object easing, int defaults) {
        return new FloatAnimationSpecHandle(androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0,
                androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()));
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierHandle t(ComposerHandle composer, androidx.compose.ui.Modifier modifier) {
        return new ModifierHandle(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }
}
