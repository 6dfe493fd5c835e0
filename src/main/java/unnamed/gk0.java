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
}
