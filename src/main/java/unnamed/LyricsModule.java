package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.lang.reflect.Constructor;
import java.util.IdentityHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Holds the module's one LyricsBinder (SystemUI's lyric projection client) and wires its bridge
 * client: configurations go to DispatchLambda 23 (onConfig) and states to DispatchLambda 24
 * (commitUpdate), each bound to the binder.
 */
public final class LyricsModule {
    public static final LyricsBinder INSTANCE = create();
    public static final LyricsBinder binder = INSTANCE;
    public static final LyricsBinder instance = INSTANCE;

    private LyricsModule() {
    }

    private static LyricsBinder create() {
        Handler handler = new Handler(Looper.getMainLooper());
        LyricsBinder created = new LyricsBinder();
        created.listeners = new IdentityHashMap();
        created.revision = -1L;
        created.lastSeenRevision = -1L;
        created.scheduler = new ChannelPair(handler);
        // The selected user defaults to the one SystemUI runs as.
        created.userIdSource = () -> Process.myUid() / 100000;
        created.elapsedClock = SystemClock::elapsedRealtime;
        created.systemUiBound = value -> kotlin.Unit.INSTANCE;
        created.trackerBound = value -> kotlin.Unit.INSTANCE;
        created.processBound = value -> kotlin.Unit.INSTANCE;
        Function1 onConfig = handlerFor(created, "onConfig", 23);
        Function1 commitUpdate = handlerFor(created, "commitUpdate", 24);
        created.client = new LyricClient(handler, onConfig::invoke, commitUpdate::invoke);
        return created;
    }

    /**
     * The binder's function reference DispatchLambda(dispatchId). While the build stages leave
     * DispatchLambda out, it is looked up by name, and payloads are logged and dropped until it is
     * there; once DispatchLambda compiles, this becomes a plain constructor call.
     */
    private static Function1 handlerFor(LyricsBinder owner, String name, int dispatchId) {
        return value -> {
            try {
                Class<?> type = Class.forName("unnamed.DispatchLambda");
                Constructor<?> constructor = type.getConstructor(int.class, Object.class, Class.class, String.class,
                        String.class, int.class, int.class, int.class);
                Function1 function = (Function1) constructor.newInstance(1, owner, LyricsBinder.class, name,
                        name + "(Ljava/lang/Object;)V", 0, 0, dispatchId);
                return function.invoke(value);
            } catch (ReflectiveOperationException e) {
                Logger.logWarning("SystemUiProjection", "Projection handler " + name + " unavailable; payload dropped");
                return kotlin.Unit.INSTANCE;
            }
        };
    }
}
