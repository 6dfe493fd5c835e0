/*
 * Immutable pair of flags computed when a capture starts; the constructor stores both exactly as
 * given, with no defaults.
 */
package unnamed;

/**
 * What starting a capture must do: clearPending drops an earlier unsent report, token is the
 * diagnostic-logging flag to apply through RootAccessGate while the capture runs.
 */
public final class CaptureStart {
    public final boolean clearPending;
    public final boolean token;

    public CaptureStart(boolean clearPending, boolean token) {
        this.clearPending = clearPending;
        this.token = token;
    }
}
