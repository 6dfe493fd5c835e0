package unnamed;

/** The intro state of the current track (guarded by its own monitor). */
public final class IntroState {
    public TrackKey trackKey;
    public IntroPhase phase;
    public long shownAtMs;
    public boolean startedUnknown;
    public long minDurationMs;

    /**
     * Real time until the next line starts: the position gap divided by the playback speed;
     * Long.MAX_VALUE when no line follows or playback does not advance.
     */
    public static long leadTimeMs(IntroInput input) {
        Long next = input.nextLyricStartMs;
        if (next == null || !(input.speed > 0.0f)) {
            return Long.MAX_VALUE;
        }
        long gap = next - input.positionMs;
        // Example: next 5000, position 3000 and speed 2.0 give a gap of 2000 and a result of 1000
        // ms, while a line that has already started gives 0. The division is done in float, so
        // large gaps lose precision, and the cast caps at Long.MAX_VALUE.
        return gap <= 0L ? 0L : (long) (gap / input.speed);
    }
}
