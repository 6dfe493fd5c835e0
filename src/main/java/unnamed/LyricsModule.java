/*
 * Builds the single LyricsBinder once, at class initialization, and wires its collaborators on the
 * main looper. One Handler serves both the scheduler and the bridge client. The user id and the
 * elapsed clock are supplied as lambdas, and each callback is a DispatchLambda bound to a target
 * object and a method name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.util.IdentityHashMap;

/**
 * Holds the module's one LyricsBinder (SystemUI's lyric projection client) and wires its bridge
 * client: configurations go to DispatchLambda 23 (onConfig) and states to DispatchLambda 24
 * (commitUpdate), each bound to the binder.
 */
public final class LyricsModule {
    public static final LyricsBinder INSTANCE = create();

    private LyricsModule() {
    }

    private static LyricsBinder create() {
        Handler handler = new Handler(Looper.getMainLooper());
        LyricsBinder created = new LyricsBinder();
        created.listeners = new IdentityHashMap();
        // -1 marks that no revision or stamp is held yet.
        created.heldRevision = -1L;
        created.heldStamp = -1L;
        created.scheduler = new ChannelPair(handler);
        // The selected user defaults to the one SystemUI runs as.
        created.userIdSource = () -> Process.myUid() / 100000;
        created.elapsedClock = SystemClock::elapsedRealtime;
        // The three flags SystemUI takes from each accepted configuration (DispatchLambda 20-22).
        created.systemUiBound = new DispatchLambda(1, DebugFlags.INSTANCE, DebugFlags.class, "setEnabled",
                "setEnabled(Z)V", 0, 0, 20)::invoke;
        created.trackerBound = new DispatchLambda(1, RaiseFlags.INSTANCE, RaiseFlags.class, "setEnabled",
                "setEnabled(Z)V", 0, 0, 21)::invoke;
        created.processBound = new DispatchLambda(1, EditorGestureFlags.INSTANCE, EditorGestureFlags.class,
                "setEnabled", "setEnabled(Z)V", 0, 0, 22)::invoke;
        DispatchLambda onConfig = new DispatchLambda(1, created, LyricsBinder.class, "onConfig",
                "onConfig(Lunnamed/Config;)V", 0, 0, 23);
        DispatchLambda commitUpdate = new DispatchLambda(1, created, LyricsBinder.class, "commitUpdate",
                "commitUpdate(Ljava/lang/Object;)V", 0, 0, 24);
        // The client gets the same main-thread Handler, and configurations and states reach
        // onConfig and commitUpdate through it. Every other binder field is already set before the
        // client is assigned.
        created.client = new LyricClient(handler, onConfig::invoke, commitUpdate::invoke);
        return created;
    }
}
