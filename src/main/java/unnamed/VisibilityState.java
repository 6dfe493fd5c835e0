/*
 * Two states, with ordinal 0 for INACTIVE and 1 for ACTIVE.
 */
package unnamed;

/** Whether the keyguard host the lyrics follow is in use. */
public enum VisibilityState {
    INACTIVE,
    ACTIVE
}
