/*
 * Each constant names one condition a hand-off request needs: a capability, a visible snapshot,
 * enabled settings, or a source.
 */
package unnamed;

/** Why a hand-off request was refused (the first precondition that failed). */
public enum LinkageRejectReason {
    MISSING_CAPABILITY,
    SNAPSHOT_NOT_VISIBLE,
    SURFACE_DISABLED,
    SEAMLESS_DISABLED,
    PROFILE_DISABLED,
    MISSING_SOURCE
}
