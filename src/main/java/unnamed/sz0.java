package unnamed;

/** Number helpers called under this name (several helpers may add members here). */
public final class sz0 {
    private sz0() {
    }

    /** Kotlin's Float.roundToInt(): rounds half up; NaN throws. */
    public static int X(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Kotlin's listOf(element): a list of one element. */
    public static java.util.List F(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** Modifier.drawBehind(onDraw). */
    @SuppressWarnings("unchecked")
    public static k11 p(androidx.compose.ui.Modifier modifier, qc0 onDraw) {
        return new k11(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier,
                (kotlin.jvm.functions.Function1) onDraw));
    }
}
