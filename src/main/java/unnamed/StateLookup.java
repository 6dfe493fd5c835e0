package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class StateLookup {
    private StateLookup() {
    }

    /** The wire envelope of a published AOD state, or null when nothing was published. */
    public static AodStateEnvelope snapshotOf(AodStatePublication publication) {
        return publication == null ? null : publication.envelope;
    }

    /** The empty stack trace that cheap cancellation exceptions install instead of capturing one. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * What starting a diagnostic capture does: any unsent report is dropped and diagnostic logging is
     * switched on for the capture (the current flag is kept as previous_logging for the end).
     */
    public static CaptureStart beginSession(CaptureEvent event, boolean currentLogging) {
        return new CaptureStart(true, true);
    }

    /**
     * What ending a capture does: logging goes back to what it was before, the capture is dropped, and
     * its pending report too unless the capture was finished to prepare that report.
     */
    public static FinishPlan resolveFinishPlan(CaptureEndReason reason, boolean previousLogging) {
        return new FinishPlan(previousLogging, true, reason != CaptureEndReason.FINISH);
    }
}
