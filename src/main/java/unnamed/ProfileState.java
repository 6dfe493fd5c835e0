/*
 * Six states, each pairing a snake_case value with a hyphenated label; only value has a lookup,
 * through Companion.fromValue.
 */
package unnamed;

/**
 * How SystemUI judged its runtime profile. The order matters: AodLyricBinder checks a reported
 * state against the verified/experimental flags by ordinal (0, 1, 4: neither; 2, 3: verified;
 * 5: experimental). {@code value} is the wire and storage form, {@code label} the summary form.
 */
public enum ProfileState {
    /**
     * Because ordinals are compared, inserting a constant before VERIFIED_PROFILE would make it
     * ordinal 3 and move EXPERIMENTAL_ACTIVE to 6, which breaks AodLyricBinder's checks.
     */
    UNKNOWN_PROFILE("unknown_profile", "unknown"),
    UNSUPPORTED_PROFILE("unsupported_profile", "unsupported"),
    VERIFIED_PROFILE("verified_profile", "verified"),
    VERIFIED_PROFILE_MISSING_SYMBOLS("verified_profile_missing_symbols", "verified-missing-symbols"),
    EXPERIMENTAL_ELIGIBLE("experimental_eligible", "experimental-eligible"),
    EXPERIMENTAL_ACTIVE("experimental_active", "experimental-active");

    public static final Companion Companion = new Companion();

    public final String value;
    public final String label;

    ProfileState(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public static final class Companion {
        /** The state whose value is exactly {@code value}, or null. */
        public final ProfileState fromValue(String value) {
            for (ProfileState state : values()) {
                if (state.value.equals(value)) {
                    return state;
                }
            }
            return null;
        }
    }
}
