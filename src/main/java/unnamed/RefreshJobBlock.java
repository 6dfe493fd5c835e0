/*
 * A one-shot delayed clear: the job remembers the generation current when it was made, waits
 * CLEAR_AFTER_MS, then clears the AOD only if that generation is still current.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * AodProjector's refresh job, started when there is no lyric state: unless a state arrives (which
 * moves the generation counter on) within {@link #CLEAR_AFTER_MS} ms, it clears the AOD with an
 * empty state.
 */
public final class RefreshJobBlock extends PeriodicJobBlock {
    public static final long CLEAR_AFTER_MS = 3000L;

    private final long generation;

    public RefreshJobBlock(long generation, Continuation completion) {
        this.generation = generation;
    }

    @Override
    protected PeriodicJobBlock copy() {
        // The copy keeps the generation, so a restarted job still tests against the state that
        // made it.
        return new RefreshJobBlock(generation, null);
    }

    @Override
    protected long firstDelayMs() {
        return CLEAR_AFTER_MS;
    }

    @Override
    protected long step() {
        AodProjector projector = AodProjector.INSTANCE;
        // Takes the projector lock, then the counter lock; other code that holds both must take
        // them in this order or the two can deadlock.
        synchronized (projector) {
            boolean current;
            synchronized (AodProjector.counter) {
                // Example: a job made at generation 7 clears only if the counter still reads 7
                // after 3000 ms; a state that moved it to 8 leaves the AOD alone.
                current = AodProjector.counter.value == generation;
            }
            if (current) {
                // Cleared before publishing, so the projector no longer refers to this finished
                // job when the empty state goes out.
                AodProjector.refreshJob = null;
                projector.publishEmpty(false, false);
            }
        }
        return -1L;
    }
}
