/*
 * Gives two static names for one test: both delegate to Intrinsics.areEqual, so two nulls are
 * equal and a null never equals a non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers; its equality members are the null-safe equality of
 * {@link StringUtils#areEqual}.
 */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
