package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class Checks {
    private Checks() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** The exhaustive-when fall-through: no branch matched. */
    public static void throwUnexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
