/*
 * Plain enum: each reason is one singleton, and the ordinals follow the order FINISH, CANCEL,
 * TIMEOUT.
 */
package unnamed;

/** Why a diagnostic capture ends: the user finished it, cancelled it, or its 30 minutes ran out. */
public enum CaptureEndReason {
    FINISH, CANCEL, TIMEOUT
}
