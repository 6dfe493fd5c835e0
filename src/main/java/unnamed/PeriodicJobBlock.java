/*
 * Runs a suspend block as a hand-written state machine. invoke copies the block, stores the
 * caller's continuation in the copy, and enters loop, which passes that copy to delay as its
 * continuation. When a delay suspends, the coroutine machinery later calls resumeWith on the same
 * copy, which runs step and enters loop again. When loop ends without suspending, its result goes
 * to the stored completion. The static reproject nests the session monitor inside the AodProjector
 * monitor.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The suspend block of one of AodProjector's jobs: it waits {@link #firstDelayMs()}, then runs
 * {@link #step()} after each wait until step returns a negative delay. Launching the block (as a
 * Function2 over the scope) runs a fresh copy of it, so one block may be launched again.
 */
public abstract class PeriodicJobBlock implements Function2<Object, Continuation<? super Unit>, Object>, Continuation<Unit> {
    /**
     * Only the copy made by invoke sets this; the original block leaves it null, so only a copy
     * can serve as a continuation.
     */
    private Continuation<? super Unit> completion;

    /** A fresh copy of this block with the same arguments. */
    protected abstract PeriodicJobBlock copy();

    protected abstract long firstDelayMs();

    /** One round of the job; returns the wait before the next round, or a negative value to end. */
    protected abstract long step();

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        // Each launch gets its own copy with its own completion, so launching the same block again
        // does not overwrite the continuation of a run already in progress.
        PeriodicJobBlock run = copy();
        run.completion = completion;
        return run.loop(firstDelayMs());
    }

    /**
     * Returns COROUTINE_SUSPENDED as soon as a delay suspends and leaves the rest to resumeWith;
     * otherwise it keeps calling step until step returns a negative delay. For example, kind 1 of
     * ProjectionJobBlock waits 30000 ms, then step returns -1 and loop returns Unit.
     */
    private Object loop(long delayMs) {
        while (delayMs >= 0L) {
            Object result = DelayKt.delay(delayMs, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            delayMs = step();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            // A cancelled wait resumes with the failure, which ends the job with it.
            ResultKt.throwOnFailure(result);
            // Reached once a wait has finished: the round that followed the wait runs now, and the
            // delay it returns starts the next pass of loop.
            outcome = loop(step());
        } catch (Throwable error) {
            completion.resumeWith(ResultKt.createFailure(error));
            return;
        }
        // A suspended outcome means a new delay will resume this copy; only a loop that has
        // finished reports back to the caller.
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }

    /**
     * Projects the latest accepted lyric state again, now, when {@code predicate} accepts it and it
     * still holds the projection gate; false when it does not.
     */
    static boolean reproject(java.util.function.Predicate<LyricsSnapshot> predicate) {
        // The lock is held across the read, the check and the publish, so no other projection can
        // change the stored state in between.
        synchronized (AodProjector.INSTANCE) {
            LyricsSnapshot snapshot = AodProjector.store.lastSnapshot();
            if (snapshot == null || !predicate.test(snapshot)) {
                return false;
            }
            SurfaceProfileGate gate;
            synchronized (AodProjector.session) {
                // This is an identity test: only the exact snapshot the session last took a ticket
                // for may be projected again. forState(null) leaves key null, which never equals a
                // non-null snapshot.
                if (AodProjector.session.key != snapshot) {
                    return false;
                }
                // Reuses the current stamp instead of taking a new ticket, so the gate still
                // passes shouldPublish's stamp check unless another state arrives first.
                gate = new SurfaceProfileGate(AodProjector.session.stamp);
            }
            AodProjector.publish(snapshot, android.os.SystemClock.elapsedRealtime(), gate);
            return true;
        }
    }
}
