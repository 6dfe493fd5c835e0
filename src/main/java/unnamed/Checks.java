/*
 * Static wrappers over Kotlin runtime checks. The throw helpers are declared void but never
 * complete normally, so callers still need their own return or throw after them.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class Checks {
    private Checks() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        // Both null gives true; otherwise a.equals(b) decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** The exhaustive-when fall-through: no branch matched. */
    public static void throwUnexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Throws IllegalArgumentException with the given message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the given message (a failed precondition). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
