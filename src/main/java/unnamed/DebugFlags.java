/*
 * Process-wide debug switches kept as volatile statics, so a change made from settings reaches the
 * rendering threads without locking.
 */
package unnamed;

/**
 * Debug switches set from the advanced settings: {@code enabled} turns on debug logging (AOD
 * frame cadence, projection traces), {@code duetLogging} the duet-crossing log of the renderer.
 */
public final class DebugFlags {
    public static final DebugFlags INSTANCE = new DebugFlags();
    public static volatile boolean enabled;
    public static volatile boolean duetLogging;

    private DebugFlags() {
    }
}
