/*
 * Static throw helpers: each builds the named unchecked exception from the given message and
 * throws it, so a call never returns normally.
 */
package unnamed;

/**
 * Shared holder of the throw helpers that several files call.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    /** Kotlin's require(...) failure: throws IllegalArgumentException with the message. */
    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IndexOutOfBoundsException with the message. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
