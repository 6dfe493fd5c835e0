/*
 * Static helpers for Java callers: thin forwards to Kotlin's collection and math functions, and
 * throw helpers matching Kotlin's exceptions. It also reaches Compose padding through reflection,
 * gives the text-button entry points and does sRGB colour math. Nothing here holds state except
 * the shared matrix constant.
 */
package unnamed;

import java.util.List;

/**
 * Small helpers shared by several files.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** Index of the last element, -1 for an empty list. */
    public static int lastIndex(List list) {
        // Size minus one, so an empty list gives -1 and a list of 3 gives 2.
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** Throws the ArithmeticException Kotlin raises when an element index overflows. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** Throws the NoSuchElementException Kotlin's first/min/max raise on an empty collection. */
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** Throws the ArithmeticException Kotlin raises when a count overflows. */
    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** Kotlin's listOf(vararg): a fixed-size list view of the elements. */
    public static java.util.List listOf(Object[] elements) {
        // Java picks this overload for any Object[] argument, so an array becomes a list of its
        // elements, not a one-element list. The view writes through to the array.
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** The widget library's text button (its compiled entry point; see hyperwidgets.Buttons). */
    public static void d(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, float cornerRadius, float minWidth, float minHeight, Object colors, Object insideMargin,
            Object unused, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        hyperwidgets.Buttons.TextButton(text, onClick, modifier, enabled, cornerRadius, minWidth, minHeight, colors,
                insideMargin, unused, composer, changed, defaults);
    }

    /** A pixel size rounded to whole pixels (Kotlin's roundToInt). */
    public static int toPx(float px) {
        // Math.round rounds half up and maps NaN to 0, so 2.5f gives 3 and -2.5f gives -2.
        return Math.round(px);
    }

    /** Kotlin's Float.roundToInt (half up; NaN is rejected). */
    public static int roundToInt(float value) {
        // Unlike toPx, NaN throws IllegalArgumentException; values out of range clamp to the Int
        // bounds.
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Modifier.padding(all): the same padding in dp on every side. */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float all) {
        // The Kotlin function's JVM name carries the Dp value-class suffix, which Java source
        // cannot spell, so it is looked up by that name.
        try {
            // The float is boxed for invoke and unboxed for the float parameter. An exception from
            // padding itself arrives as InvocationTargetException and is rethrown as
            // IllegalStateException too.
            return (androidx.compose.ui.Modifier) androidx.compose.foundation.layout.PaddingKt.class
                    .getMethod("padding-3ABfNKs", androidx.compose.ui.Modifier.class, float.class)
                    .invoke(null, modifier, all);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Arrays.asList: a fixed-size list view of the elements. */
    public static java.util.List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    /** Modifier.padding(all) on a decompiled body's modifier. */
    public static ModifierHandle N(ModifierHandle modifier, float all) {
        // Unwraps the handle, pads it, and wraps the result in a new handle; the input handle is
        // left as it was.
        return new ModifierHandle(padding(modifier.modifier, all));
    }

    /** Modifier.padding(horizontal, vertical). */
    public static ModifierHandle O(ModifierHandle modifier, float horizontal, float vertical) {
        try {
            // Same reflective lookup as padding(all), using the two-float overload; a missing
            // method or an access failure becomes IllegalStateException.
            return new ModifierHandle((androidx.compose.ui.Modifier) androidx.compose.foundation.layout.PaddingKt.class
                    .getMethod("padding-VpY3zN4", androidx.compose.ui.Modifier.class, float.class, float.class)
                    .invoke(null, modifier.modifier, horizontal, vertical));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text button (see the first {@code d}) as the decompiled bodies call it through {@link ComposerHandle}. */
    public static void d(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, float cornerRadius, float minWidth, float minHeight, Object colors, Object insideMargin,
            Object unused, ComposerHandle composer, int changed, int defaults) {
        // Unwraps a ButtonColorsHandle to its colours and the composer handle to its Composer; any
        // other colours object is passed on unchanged.
        d(text, onClick, modifier, enabled, cornerRadius, minWidth, minHeight,
                colors instanceof ButtonColorsHandle ? ((ButtonColorsHandle) colors).colors : colors, insideMargin, unused, composer.composer, changed,
                defaults);
    }

    /** androidx.core CamUtils' sRGB-to-XYZ matrix (package-private there). */
    public static final float[][] RGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    /** androidx.core CamUtils.linearized: an 8-bit sRGB component as linear light, 0..100. */
    public static float linearize(int component) {
        // Example: 10 gives 10/255 ≈ 0.0392, under the 0.04045 threshold, so the linear branch
        // returns ≈ 0.304. 255 gives exactly 100 through the power branch.
        float normalized = component / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The grey of the given L* (CamUtils.intFromLstar). */
    public static int colorFromLstar(float lStar) {
        // Delegates to Compose material3's internal CamUtils, so the result is a packed ARGB int
        // with equal colour channels.
        return androidx.compose.material3.internal.colorUtil.CamUtils.INSTANCE.intFromLstar(lStar);
    }
}
