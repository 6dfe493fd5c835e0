/*
 * Static throw helpers that each raise one unchecked exception and never return. illegalState and
 * throwIllegalState throw the same type, IllegalStateException, and differ only in which callers
 * use them.
 */
package unnamed;

/**
 * Shared holder of throw helpers.
 */
public final class Errors {
    private Errors() {
    }

    /** Throws IllegalStateException with the message (the coroutine state machines' bad-label case). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalArgumentException with the message (a failed require). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the message (a failed check while reading a profile). */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws kotlin's NoWhenBranchMatchedException (an enum value no when-branch handles). */
    public static void noWhenBranchMatched() {
        // The exception is built with no message, whatever enum value was missed.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
