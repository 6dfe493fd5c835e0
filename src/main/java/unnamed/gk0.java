package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Shared helpers called under this name (several helpers add members here). */
public final class gk0 {
    private gk0() {
    }

    /** Null-safe equality (see {@link StringUtils#areEqual}). */
    public static boolean k(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Modifier.onSizeChanged(onSizeChanged). */
    @SuppressWarnings("unchecked")
    public static k11 N(androidx.compose.ui.Modifier modifier, qc0 onSizeChanged) {
        return new k11(androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(modifier,
                (kotlin.jvm.functions.Function1) onSizeChanged));
    }
}
