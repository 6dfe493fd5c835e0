/*
 * Holds packed colour constants that callers compare by value; UNSPECIFIED is the only one.
 */
package unnamed;

/**
 * Packed compose-ui Color constants that the decompiled files read under an invented name (the
 * library's own getters have mangled names that Java cannot call).
 */
public final class ColorValues {
    private ColorValues() {
    }

    /** Color.Unspecified: all channels 0 in the Unspecified colour space (id 16). */
    public static final long UNSPECIFIED = 16L;
}
