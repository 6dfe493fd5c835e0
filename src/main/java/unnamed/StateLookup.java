/*
 * Gathers unrelated static helpers: a null-aware accessor for a publication's envelope, and two
 * fixed decisions for the start and end of a diagnostic capture. It also holds the validator that
 * turns an incoming AOD state envelope into a DecodedMessage or a Rejected result, and a
 * composable that boxes content. inspect checks the envelope's own fields before reading its
 * Bundle, and the Bundle's kind string then picks the decoder.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class StateLookup {
    private StateLookup() {
    }

    /** The wire envelope of a published AOD state, or null when nothing was published. */
    public static StateSnapshot snapshotOf(AodStatePublication publication) {
        // A null publication returns null instead of throwing.
        return publication == null ? null : publication.envelope;
    }

    /** The empty stack trace that cheap cancellation exceptions install instead of capturing one. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * What starting a diagnostic capture does: any unsent report is dropped and diagnostic logging is
     * switched on for the capture (the current flag is kept as previous_logging for the end).
     */
    public static CaptureStart beginSession(CaptureEvent event, boolean currentLogging) {
        // Ignores both arguments: every start yields CaptureStart(true, true).
        return new CaptureStart(true, true);
    }

    /**
     * What ending a capture does: logging goes back to what it was before, the capture is dropped, and
     * its pending report too unless the capture was finished to prepare that report.
     */
    public static FinishPlan resolveFinishPlan(CaptureEndReason reason, boolean previousLogging) {
        // Only the report drop depends on the reason: FINISH gives false and any other reason
        // true, while the capture drop is always true.
        return new FinishPlan(previousLogging, true, reason != CaptureEndReason.FINISH);
    }

    /** The bridge protocol an AOD state envelope must carry (the same as the configuration's). */
    public static final int STATE_PROTOCOL = 3;

    /**
     * Checks an AOD state envelope and decodes its state: the message, or a reject reason naming the
     * first bad field. A keepalive ("kind" = "keepalive") takes its revision and user from the
     * envelope and needs a stamp of 0 or more; a full state ("kind" = "full") is read by AodStateCodec.
     */
    public static ValidationResult inspect(StatePayload payload) {
        String reason;
        // Checks run in this order and the first failure names the reason, so protocol 2 with user
        // -1 rejects as protocol=2.
        if (payload.protocol != STATE_PROTOCOL) {
            reason = "protocol=" + payload.protocol;
        } else if (payload.userId < 0) {
            reason = "user=" + payload.userId;
        } else if (payload.revision < 0L) {
            reason = "revision=" + payload.revision;
        } else if (payload.state == null) {
            reason = "state=missing";
        } else {
            // state is known to be non-null here; getString returns null for a missing kind, which
            // falls through to the final rejection.
            android.os.Bundle state = payload.state;
            String kind = state.getString("kind");
            if ("keepalive".equals(kind)) {
                // The default of -1 makes a missing stamp reject as stamp=-1.
                long stamp = state.getLong("stamp", -1L);
                if (stamp < 0L) {
                    reason = "stamp=" + stamp;
                } else {
                    ResetStateEvent keepalive = new ResetStateEvent();
                    keepalive.revision = payload.revision;
                    keepalive.user = payload.userId;
                    keepalive.stamp = stamp;
                    keepalive.visible = state.getBoolean("visible");
                    keepalive.elapsed = state.getLong("elapsed");
                    keepalive.active = state.getBoolean("active");
                    DecodedMessage decoded = new DecodedMessage();
                    decoded.message = keepalive;
                    return decoded;
                }
            } else if ("brief".equals(kind) && state.getLong("stamp", -1L) >= 0L) {
                // A pause or resume of the projected state's track: playback and visibility only.
                BriefStateEvent brief = new BriefStateEvent();
                // The stamp is read again without a default, but the condition above already
                // proved it present and non-negative.
                brief.revision = payload.revision;
                brief.user = payload.userId;
                brief.stamp = state.getLong("stamp");
                brief.active = state.getBoolean("active");
                brief.paused = state.getBoolean("paused");
                brief.visible = state.getBoolean("visible");
                brief.elapsed = state.getLong("elapsed");
                DecodedMessage decoded = new DecodedMessage();
                decoded.message = brief;
                return decoded;
            } else if ("full".equals(kind)) {
                // A full state (AodStateCodec): the projected display state under the envelope's
                // revision and user.
                FullStateEvent full = AodStateCodec.decode(state, payload.revision, payload.userId);
                // A null decode means the full state could not be read and rejects as
                // state=invalid.
                if (full != null) {
                    DecodedMessage decoded = new DecodedMessage();
                    decoded.message = full;
                    return decoded;
                }
                reason = "state=invalid";
            } else {
                // Also reached by a brief state whose stamp is missing or negative, which rejects
                // as kind=brief; a missing kind gives kind=null.
                reason = "kind=" + kind;
            }
        }
        // Every rejection path ends here, with only the reason set.
        Rejected rejected = new Rejected();
        rejected.rejectReason = reason;
        return rejected;
    }

    /** The content in a box laid out by the modifier (ScreenContentLambda case 2 restarts it). */
    public static void c(androidx.compose.ui.Modifier modifier, StateLookupHolder holder,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        ScreenSlotsKt.BoxedContent(modifier, content, composer, 0);
    }
}
