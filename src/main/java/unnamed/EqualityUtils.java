/*
 * Passes the call to Kotlin's Intrinsics.areEqual: two nulls are equal, and otherwise the left
 * value's equals decides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality under another name (see {@link StringUtils#areEqual}). */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
