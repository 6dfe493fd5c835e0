/*
 * Static helpers only: ignoreUnknownKind returns without any effect, and throwIllegalArgument
 * always throws, so code after a call to it never runs.
 */
package unnamed;

/** Precondition helpers for the decompiled Java callers. */
public final class PreconditionHelpers {
    private PreconditionHelpers() {
    }

    /** Marks a branch for a value of an unknown kind, which the caller then ignores (nothing to do). */
    public static void ignoreUnknownKind() {
    }

    /** require() failure: throws IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
