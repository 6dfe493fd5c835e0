/*
 * Delegates to Kotlin's Intrinsics.areEqual: two nulls are equal, and otherwise the result is
 * a.equals(b).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality under another name (see {@link StringUtils#areEqual}). */
public final class ValueEquality {
    private ValueEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
