/*
 * A PeriodicJobBlock that supplies the first delay, one step and a copy of itself. The kind fixed
 * at construction picks between a repeating ready-state job and a one-shot pause job, and both act
 * only for the single TrackKey they were built with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * AodProjector's per-track jobs. Kind 0 (loadTrack, a ready state) loads the producer's document
 * for the track once it has come (LyricStateIntake) and projects the track's latest state again
 * every {@link #TICK_MS} ms, so lines change on time. Kind 1 (startTrackJob, a paused
 * bridge) waits {@link #PAUSE_GRACE_MS} ms, then records the track as the last one and publishes
 * the pause-retention state.
 */
public final class TrackJobBlock extends PeriodicJobBlock {
    public static final long TICK_MS = 250L;
    public static final long PAUSE_GRACE_MS = 5000L;

    private final TrackKey requested;
    private final int kind;

    public TrackJobBlock(TrackKey requested, Continuation completion, int kind) {
        this.requested = requested;
        this.kind = kind;
    }

    @Override
    protected PeriodicJobBlock copy() {
        // The copy keeps the key and the kind but gets no completion.
        return new TrackJobBlock(requested, null, kind);
    }

    @Override
    protected long firstDelayMs() {
        return kind == 0 ? 0L : PAUSE_GRACE_MS;
    }

    @Override
    protected long step() {
        if (kind == 0) {
            // The producer's document for the track, once it has come, becomes the stored one.
            SpicyBridgeDocument document = LyricStateIntake.takeDocument(requested);
            if (document != null) {
                // Stores under the projector's monitor, the same lock the pause branch holds while
                // it changes the projector.
                synchronized (AodProjector.INSTANCE) {
                    AodProjector.store.store(document);
                }
            }
            // Returns TICK_MS, so the job steps again, only while the reprojected state is still
            // the requested track with ready status and an active bridge. Any mismatch, such as a
            // new generation, returns -1.
            return reproject(s -> s.bridgeActive && s.status.equals("ready") && StringUtils.areEqual(s.producer, requested.producer)
                    && s.generation == requested.generation && StringUtils.areEqual(s.trackId, requested.track)) ? TICK_MS : -1L;
        }
        AodProjector projector = AodProjector.INSTANCE;
        synchronized (projector) {
            // Acts only if the current key still equals the requested one by value, so a track
            // that started during the grace period is left alone. Either way, the step returns -1.
            if (StringUtils.areEqual(AodProjector.trackKey, requested)) {
                AodProjector.lastTrack = requested;
                projector.cancelTrackJob();
                projector.publishEmpty(false, true);
            }
        }
        return -1L;
    }
}
