/*
 * Collects bridge state updates and, holding the AodProjector.INSTANCE lock, turns each one into
 * projector actions: cancelling or starting jobs, clearing the document store, and publishing
 * either the state or an empty result. A null state resets everything and restarts the refresh and
 * lyrics jobs. For a non-null state the lyrics job is cancelled, a stored document that no longer
 * matches is dropped, and the outcome then depends on whether the store accepts the state, whether
 * the bridge is active, and the status string. emit does not suspend and returns Unit.
 */
package unnamed;

import android.os.SystemClock;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BridgeStateHandler implements FlowCollector, FunctionAdapter {
    /**
     * Builds a fresh reflective reference to AodProjector.handleState on each call; equals and
     * hashCode compare these delegates, so two handlers match when their delegates do.
     */
    @Override
    public final Function getFunctionDelegate() {
        return new ReflectiveFunction(2, 4, AodProjector.class, AodProjector.INSTANCE, "handleState", "handleState(Lcom/eza/hyperglow/bridge/SpicyBridgeState;)V");
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FlowCollector) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Object emit(Object obj, Continuation completion) {
        LyricsSnapshot bridgeState = (LyricsSnapshot) obj;
        AodProjector aodProjector = AodProjector.INSTANCE;
        synchronized (aodProjector) {
            // Looked up before branching; only the loading, no_lyrics and ready branches use it,
            // and they throw IllegalArgumentException when it is null.
            SurfaceProfileGate session = AodProjector.session.forState(bridgeState);

            if (bridgeState == null) {
                aodProjector.cancelLoad();
                aodProjector.clearAll();
                aodProjector.startRefresh();
                aodProjector.startLyricsJob();
            } else {
                synchronized (aodProjector) {
                    // Cancels any running lyrics job and forgets it before the state is applied.
                    Job currentLyrics = AodProjector.lyricsJob;
                    if (currentLyrics != null) {
                        currentLyrics.cancel(null);
                    }
                    AodProjector.lyricsJob = null;
                }

                DocumentStore store = AodProjector.store;
                SpicyBridgeDocument lyrics = store.currentDocument();
                // A stored document that does not match the incoming state is logged and dropped.
                if (lyrics != null && !lyrics.matches(bridgeState)) {
                    AodProjector.logMismatch(lyrics, bridgeState);
                    store.clear();
                }
                aodProjector.cancelRefresh();
                // A state the store rejects clears everything and publishes an empty result with
                // both flags false.
                if (!store.accepts(bridgeState)) {
                    aodProjector.clearAll();
                    aodProjector.publishEmpty(false, false);
                } else if (!bridgeState.bridgeActive) {
                    TrackKey currentIdentity = new TrackKey();
                    currentIdentity.track = bridgeState.trackId;
                    currentIdentity.generation = bridgeState.generation;
                    currentIdentity.producer = bridgeState.producer;

                    // Orders the three field writes before any later store, so the key is complete
                    // before it is compared or handed to a job.
                    VarHandle.storeStoreFence();

                    // The same identity as the last track stops the track job and publishes empty
                    // with the second flag set; a loading status publishes empty with the first
                    // flag set instead; any other state starts a track job for this key.
                    if (StringUtils.areEqual(AodProjector.lastTrack, currentIdentity)) {
                        aodProjector.cancelTrackJob();
                        aodProjector.publishEmpty(false, true);
                    } else if (!bridgeState.bridgeActive && bridgeState.status.equals("loading")) {
                        aodProjector.cancelTrackJob();
                        aodProjector.publishEmpty(true, false);
                    } else {
                        aodProjector.startTrackJob(currentIdentity);
                    }
                } else {
                    aodProjector.clearAll();
                    String status = bridgeState.status;
                    // With an active bridge, loading and no_lyrics publish the state now and start
                    // a state job; any status other than ready publishes empty; ready cancels the
                    // state job, loads the track and publishes.
                    boolean isLoadState = bridgeState.bridgeActive && (status.equals("loading") || status.equals("no_lyrics"));

                    if (isLoadState) {
                        aodProjector.cancelLoad();
                        if (session == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // Stamps the publish with SystemClock.elapsedRealtime, a monotonic clock
                        // unaffected by wall-clock changes.
                        AodProjector.publish(bridgeState, SystemClock.elapsedRealtime(), session);
                        aodProjector.startStateJob(bridgeState);
                    } else if (!bridgeState.status.equals("ready")) {
                        aodProjector.publishEmpty(bridgeState.bridgeActive, false);
                    } else {
                        aodProjector.cancelStateJob();
                        aodProjector.loadTrack(bridgeState);
                        if (session == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        AodProjector.publish(bridgeState, SystemClock.elapsedRealtime(), session);
                    }
                }
            }
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
