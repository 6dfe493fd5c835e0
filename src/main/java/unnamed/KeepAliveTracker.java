/*
 * A synchronized tracker that times one keepalive run per track and answers each evaluation with a
 * fresh decision.
 */
package unnamed;

/**
 * Limits how long the AOD is kept awake for one track: the time starts when keepalive is first
 * wanted for the track and ends after the input's limit (no limit when negative). A track change
 * or a moment without keepalive starts the time again.
 */
public final class KeepAliveTracker {
    public TrackKey trackKey;
    public long sinceMs;
    public KeepAliveInput lastInput;

    public synchronized KeepAliveDecision evaluate(KeepAliveInput input, long nowMs, boolean wanted) {
        lastInput = input;
        if (!wanted) {
            trackKey = null;
            sinceMs = 0L;
            return new KeepAliveDecision(false);
        }
        // A sinceMs of 0 or less counts as not started, so a nowMs of 0 restarts the time again on
        // every call.
        if (!input.trackKey.equals(trackKey) || sinceMs <= 0L) {
            trackKey = input.trackKey;
            sinceMs = nowMs;
        }
        long limit = input.limitMs;
        // Example: with limit 60000 and a start at 1000, the result keeps the AOD awake at 60999
        // but no longer at 61000.
        return new KeepAliveDecision(limit < 0L || nowMs - sinceMs < limit);
    }
}
