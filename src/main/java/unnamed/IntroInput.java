package unnamed;

/** What the intro decision sees at one projection. */
public final class IntroInput {
    public final TrackKey trackKey;
    public final boolean hasText;
    public final LinePhase phase;
    public final long positionMs;
    public final Long nextStartMs;
    public final float speed;
    public final long nowMs;
    public final boolean hasDocument;

    public IntroInput(TrackKey trackKey, boolean hasText, LinePhase phase, long positionMs, Long nextStartMs, float speed,
            long nowMs, boolean hasDocument) {
        this.trackKey = trackKey;
        this.hasText = hasText;
        this.phase = phase;
        this.positionMs = positionMs;
        this.nextStartMs = nextStartMs;
        this.speed = speed;
        this.nowMs = nowMs;
        this.hasDocument = hasDocument;
    }
}
