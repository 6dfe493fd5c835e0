/*
 * Adapts PeriodicJobBlock by kind. target is the document for kind 1 or the state key for kind 2,
 * captured at launch. Each step compares target with AodProjector's current value, so a job that
 * has gone stale stops by itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * AodProjector's document and state jobs. Kind 1 (startLyricsJob, no lyric state) keeps the stored
 * document for {@link #DOCUMENT_RETENTION_MS} ms and then forgets it. Kind 2 (startStateJob, a
 * loading or no-lyrics state) projects that state again every {@link #REFRESH_MS} ms while it is
 * the latest one.
 */
public final class ProjectionJobBlock extends PeriodicJobBlock {
    public static final long DOCUMENT_RETENTION_MS = 30000L;
    public static final long REFRESH_MS = 1000L;

    private final Object target;
    private final int kind;

    public ProjectionJobBlock(Object target, Continuation completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected PeriodicJobBlock copy() {
        // The copy keeps target and kind, so every launched run watches the same document or key.
        return new ProjectionJobBlock(target, null, kind);
    }

    @Override
    protected long firstDelayMs() {
        return kind == 1 ? DOCUMENT_RETENTION_MS : REFRESH_MS;
    }

    @Override
    protected long step() {
        if (kind == 1) {
            synchronized (AodProjector.INSTANCE) {
                // An identity check under the AodProjector lock: a newer document stored in the
                // meantime is left alone, and the job ends in either case.
                if (AodProjector.store.currentDocument() == target) {
                    AodProjector.store.clear();
                }
            }
            return -1L;
        }
        // Kind 2 keeps refreshing every 1000 ms while the latest snapshot still builds a key equal
        // to target and reproject publishes it; the first false ends the job.
        return reproject(s -> StringUtils.areEqual(AodProjector.buildStateKey(s), target)) ? REFRESH_MS : -1L;
    }
}
