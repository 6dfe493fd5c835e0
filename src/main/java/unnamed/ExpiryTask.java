/*
 * Delayed check that expires a lyric projection only if it is still the one it was scheduled for.
 */
package unnamed;

/**
 * The delayed check of LyricsBinder.scheduleExpiry: when it fires and the projection it was
 * scheduled for (same revision and timestamp) is still current, the binder expires it if stale.
 */
public final class ExpiryTask implements Trigger {
    public LyricsBinder owner;
    public long revision;
    public long timestamp;

    @Override
    public void fire() {
        LyricsBinder binder = owner;
        // The check holds the binder's monitor; null or a different revision or timestamp means a
        // newer projection took over, so nothing expires.
        synchronized (binder) {
            LyricSnapshot current = binder.currentProjection();
            if (current == null || current.revision != revision || current.updatedAtElapsedMs != timestamp) {
                return;
            }
        }
        // Runs after the lock is released, with the time read from the binder's elapsed clock.
        binder.expireStaleProjection(((Number) binder.elapsedClock.invoke()).longValue());
    }
}
