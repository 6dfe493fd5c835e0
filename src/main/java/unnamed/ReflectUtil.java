/*
 * Gathers unrelated static helpers: Kotlin set construction, reflective field reads that climb the
 * class hierarchy, Compose spacer and content calls that adapt ComposerHandle to Composer,
 * ellipsis padding lookups on Android text layouts, and the scale-and-translate that maps one
 * pixel rectangle onto another.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** An insertion-ordered, read-only set of the values. */
    public static java.util.Set setOf(Object[] values) {
        // Duplicate values collapse to their first occurrence; an empty array gives Kotlin's empty
        // set.
        return kotlin.collections.SetsKt.setOf(values);
    }

    /**
     * The named field of the object (declared by its class or a superclass); null when the object
     * is null, has no such field, or the read fails.
     */
    public static Object readField(Object target, String name) {
        if (target == null) {
            return null;
        }
        // Starts at the runtime class and climbs, so a field declared in a subclass shadows one of
        // the same name higher up; the loop ends after Object.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                // Needed for private fields; if the platform refuses access, the RuntimeException
                // it throws is caught below and the read yields null.
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Any failure other than a missing field ends the search at once instead of trying
                // the superclasses.
                return null;
            }
        }
        return null;
    }

    /** The same look-up as {@link #readField} (callers use both names). */
    public static Object getField(Object target, String name) {
        return readField(target, name);
    }

    /** Kotlin's setOf(vararg): a read-only set of the values, in their order. */
    public static java.util.Set asSet(Object[] values) {
        return kotlin.collections.SetsKt.setOf(values);
    }

    /** Compose's Spacer(modifier). */
    public static void g(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * The transform that makes a view resting at {@code to} cover {@code from} (scale about its
     * centre, then translation); null when either rectangle is empty.
     */
    public static ViewTransform transformBetween(PixelRect from, PixelRect to) {
        float fromWidth = from.c - from.a;
        float fromHeight = from.d - from.b;
        float toWidth = to.c - to.a;
        float toHeight = to.d - to.b;
        // Checked before dividing, so a zero-size target never produces an infinite or NaN scale.
        if (fromWidth <= 0f || fromHeight <= 0f || toWidth <= 0f || toHeight <= 0f) {
            return null;
        }
        // Example: from a=0, b=0, c=200, d=100 and to a=50, b=50, c=150, d=100 give scales 2 and
        // 2, and shifts 0 and -25, the difference between the two centres.
        return new ViewTransform(fromWidth / toWidth, fromHeight / toHeight,
                (from.a + from.c) / 2f - (to.a + to.c) / 2f, (from.b + from.d) / 2f - (to.b + to.d) / 2f);
    }

    /** The content in place (ScreenContentLambda case 6 restarts it). */
    public static void c(PostTask task, ChainArgs args, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        // Invokes content with changed flags 0, so the content gets no parameter-change hints from
        // this caller.
        content.invoke(composer, 0);
    }

    /** Left padding of an ellipsized line (Compose's Layout.getEllipsizedLeftPadding). */
    public static float ellipsisOffset(android.text.Layout layout, int line, android.graphics.Paint paint) {
        return androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    /** Right padding of an ellipsized line (Compose's Layout.getEllipsizedRightPadding). */
    public static float ellipsisWidth(android.text.Layout layout, int line, android.graphics.Paint paint) {
        return androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }

    /** Compose's Spacer(modifier) through {@link ComposerHandle}. */
    public static void g(ComposerHandle composer, androidx.compose.ui.Modifier modifier) {
        // Unwraps the handle and reuses the Composer overload above.
        g(composer.composer, modifier);
    }
}
