/*
 * Runs the app side of the lyric bridge. onCreate builds the binder that every client gets from
 * onBind, gives the projector the application context, and starts a job that feeds each
 * LyricsSource snapshot to a BridgeStateHandler on the projector's scope. It then publishes the
 * saved customization. onDestroy stops that job first and then, under the projector's lock, every
 * job the projector holds. isSystemUiCaller reads the uid of the current binder call, so it only
 * means something while a transaction is being handled.
 */
package com.eza.hyperglow.aod;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.AodLyricBinder;
import unnamed.AodProjector;
import unnamed.AodStateBridge;
import unnamed.BridgeStateHandler;
import unnamed.LyricsSource;

/**
 * The bound service SystemUI (the module inside it) connects to: it hands out the
 * IAodLyricBridge binder, which accepts only callers from the SystemUI package, and takes the lyrics
 * producer's states (transaction 4). While it runs, BridgeStateHandler projects each current lyric
 * state (LyricsSource) into the AOD state published to SystemUI, and publishes the saved
 * customization as SystemUI's configuration.
 */
public final class AodLyricBridgeService extends Service {
    static final String SYSTEM_UI_PACKAGE = "com.android.systemui";

    private AodLyricBinder binder;
    private Job projection;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new AodLyricBinder(this);
        // The application context goes into this static field rather than the service, so the
        // static reference does not keep a destroyed service alive.
        AodProjector.appContext = getApplicationContext();
        BridgeStateHandler handler = new BridgeStateHandler();
        // onEach passes each snapshot to handler.emit, and launchIn starts collecting on
        // AodProjector.scope; the returned Job is kept so that onDestroy can cancel it.
        projection = FlowKt.launchIn(FlowKt.onEach(LyricsSource.snapshots, handler::emit), AodProjector.scope);
        // The saved customization is the configuration that SystemUI's callbacks get when they register.
        AodStateBridge.publishCustomization(this);
    }

    @Override
    public void onDestroy() {
        // The collection stops before the projector's jobs are cancelled, so no new snapshot
        // reaches the handler while they are being torn down.
        projection.cancel(null);
        // The projector's jobs end with the service, so nothing publishes for a destroyed bridge.
        AodProjector projector = AodProjector.INSTANCE;
        // The cancellations and the clearing of lyricsJob happen as one step for any code that
        // locks the same projector object.
        synchronized (projector) {
            projector.cancelLoad();
            projector.cancelRefresh();
            projector.cancelStateJob();
            projector.cancelTrackJob();
            // lyricsJob may be unset if no lyrics job was started; clearing it afterwards means a
            // later check sees no job.
            if (AodProjector.lyricsJob != null) {
                AodProjector.lyricsJob.cancel(null);
            }
            AodProjector.lyricsJob = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** True when the current binder caller's uid belongs to the SystemUI package. */
    public boolean isSystemUiCaller() {
        // getPackagesForUid returns null for an unknown uid, and a shared uid can map to several
        // packages, so a match with any one of them counts.
        String[] packages = getPackageManager().getPackagesForUid(Binder.getCallingUid());
        if (packages != null) {
            for (String name : packages) {
                if (SYSTEM_UI_PACKAGE.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
