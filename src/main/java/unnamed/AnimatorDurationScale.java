/*
 * Provides the animator duration scale as a coroutine context element. The first getDurationScale
 * call finds or builds a per-Context shared state that follows the global
 * "animator_duration_scale" setting. It copies that state's value into durationScale and launches
 * a step in scope that keeps following it. Later calls only read durationScale. The context-chain
 * overrides hand off to Coroutines helpers, and fold passes this element to the operation.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.lang.invoke.VarHandle;

public final class AnimatorDurationScale implements DurationScaleSource {
    public Context context;
    public LyricLayout scope;
    public FloatCell durationScale;
    public LaunchedTask scaleState;

    @Override
    public final ContextChain combineWith(ContextChain waveformArray) {
        return Coroutines.combine(this, waveformArray);
    }

    @Override
    public final DispatcherKey getElement(ContextKey key) {
        return Coroutines.elementOf(this, key);
    }

    @Override
    public final Object fold(ComposableBody operation, Object terminatorLength) {
        return operation.invoke(terminatorLength, this);
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return Coroutines.minus(this, key);
    }

    @Override
    public final float getDurationScale() {
        SharedState cached;
        // scaleState stays null until setup finishes, so setup runs on the first call and runs
        // again if that call fails before the launch.
        if(this.scaleState == null) {
            SharedState theLocation;
            Context context = this.context;
            Registry cache = ScaleCache.registry;
            // The lookup and the insert happen under one lock, so concurrent first calls for the
            // same Context share a single state instead of building two observers.
            synchronized(cache) {
                cached = (SharedState)cache.get(context);
                if(cached == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                    SignalChannel channel = SharedHelpers.b(-1, 6, null);
                    Handler handler = Handler.createAsync(Looper.getMainLooper());
                    SettingsObserver settingsObserver = new SettingsObserver(channel, handler);
                    DiagnosticCaptureCoroutine producer = new DiagnosticCaptureCoroutine(contentResolver, uri, settingsObserver, channel, context, null);
                    LayoutResult2 flow = new LayoutResult2(1, false);
                    flow.block = producer;
                    VarHandle.storeStoreFence();
                    RootJob job = new RootJob(null);
                    dx defaultDispatcher = DispatcherHolder.dispatcher;
                    ContextChain chain = Coroutines.combine(job, MainDispatcherHolder.main);
                    LyricLayout stateScope = new LyricLayout(chain);
                    EagerStart start = new EagerStart();
                    VarHandle.storeStoreFence();
                    // The seed value is read directly from the setting and is 1.0f when the
                    // setting is absent.
                    SharedState state = ItemRenderer.launchState(flow, stateScope, start, Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                    cache.put(context, state);
                    theLocation = state;
                }
                else {
                    theLocation = cached;
                }
            }
            // The cell is filled before the launch, so this first call already returns the real
            // value.
            float f = ((Number)theLocation.getValue()).floatValue();
            this.durationScale.set(f);
            LyricLayout loopScope = this.scope;
            // A scope must be assigned before the first request; without one the call fails
            // instead of starting a loop.
            if(loopScope == null) {
                CurveFunctions.throwIllegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0f;
            }
            // The launched step gets the shared state and this element; its Job is stored in
            // scaleState, which marks setup as done.
            this.scaleState = Coroutines.start(loopScope, null, new SuspendStep(theLocation, this, null, 15), 3);
        }
        return this.durationScale.get();
    }
}
