/*
 * Holds a lyric projection shared with attached SessionListener objects, and the LyricClient
 * binding behind it. attach registers a listener, binds if not yet bound and replays the current
 * customization and projection. detach unbinds and clears everything once the last listener
 * leaves, unless prepare set keepBoundOnEmpty. applySnapshot posts an ExpiryTask on the
 * scheduler's Handler, and expireStaleProjection drops a visible or playing projection older than
 * 5000 ms and notifies each listener. The synchronized methods share this object's lock; bind,
 * reset, drop and applySnapshot take none of their own.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;
import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.lang.invoke.VarHandle;
import java.util.IdentityHashMap;
import java.util.Iterator;
import kotlin.Unit;

public final class LyricsBinder {
    public AnimationParams trackerBound;
    public CompiledCustomization customization;
    public LyricClient client;
    public AnimationParams processBound;
    public Integer userOverride;
    public long heldStamp;
    public boolean bindStarted;
    /**
     * Keyed by identity, so one listener object is registered once while equal but distinct
     * listeners stay separate; the values are Unit.
     */
    public IdentityHashMap listeners;
    public String lastRejectMessage;
    public long heldRevision;
    public LyricSnapshot projection;
    public Context hostContext;
    public LyricSnapshot pendingProjection;
    public boolean keepBoundOnEmpty;
    public AnimationEndListener userIdSource;
    public AnimationParams systemUiBound;
    public ChannelPair scheduler;
    public AnimationEndListener elapsedClock;

    public final synchronized void attach(SessionListener listener, Context o) {
        // A null context keeps the previous hostContext, which bind() needs in order to proceed.
        if (o != null) {
            this.hostContext = o;
        }
        this.listeners.put(listener, Unit.INSTANCE);
        // No-op once bindStarted is set, so repeated attaches bind only once.
        bind();
        CompiledCustomization k = this.customization;
        if (k != null) {
            listener.onCustomization(k);
        }
        // Replays the current customization and projection so that a listener attaching late
        // starts with them.
        LyricSnapshot i = this.projection;
        if (i != null) {
            listener.onProjection(i);
        }
    }

    public final synchronized LyricSnapshot currentProjection() {
        return this.projection;
    }

    /**
     * Runs under detach's lock; turns the three bound params off, cancels any scheduled expiry and
     * marks revision and stamp as -1.
     */
    public final void reset() {
        this.systemUiBound.invoke(false);
        this.trackerBound.invoke(false);
        this.processBound.invoke(false);
        this.scheduler.cancel();
        this.projection = null;
        this.pendingProjection = null;
        this.customization = null;
        this.heldRevision = -1L;
        this.heldStamp = -1L;
    }

    public final synchronized void detach(SessionListener listener) {
        // An unknown listener changes nothing.
        if (this.listeners.remove(listener) == null) {
            return;
        }
        if (this.listeners.isEmpty() && !this.keepBoundOnEmpty) {
            this.client.unbind();
            this.bindStarted = false;
            reset();
        }
    }

    public final void bind() {
        if (this.bindStarted) {
            return;
        }
        // Set before the checks; each skip path below clears it again so that a later attach can
        // retry.
        this.bindStarted = true;
        Integer r = this.userOverride;
        int intValue;
        if (r != null) {
            intValue = r;
        } else {
            intValue = ((Number) this.userIdSource.invoke()).intValue();
        }
        // Source label for the log: tracker when an override exists, otherwise process. The id is
        // clamped to -1..99999 only in the log text.
        String s = this.userOverride != null ? "tracker" : "process";
        Logger.logEvent("SystemUiProjection", "bridge_bind_user=" + MathUtils.coerceIn(intValue, -1, 99999) + " source=" + s);
        LyricClient h = this.client;
        Context o = this.hostContext;
        h.getClass();
        if (o == null) {
            Logger.logEvent("AodLyricClient", "bridge_bind_skipped_no_context");
            Logger.logFailure("Bind skipped without host context", null);
            this.bindStarted = false;
            return;
        }
        // First UID of the selected Android user.
        long l = intValue * 100000L;
        // E.g. user 10 gives a UID base of 1000000. A negative user, or a base above
        // Integer.MAX_VALUE (user 21475 or more), is rejected, so the int cast below cannot
        // overflow.
        if (intValue < 0 || l > 2147483647L) {
            Logger.logEvent("AodLyricClient", "bridge_bind_skipped_invalid_user");
            Logger.logFailure("Bind skipped for invalid selected user", null);
            this.bindStarted = false;
            return;
        }
        Context applicationContext = o.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        h.context = applicationContext != null ? applicationContext : o;
        h.userHandle = UserHandle.getUserHandleForUid((int) l);
        h.userId = intValue;
        h.released = false;
        String s1 = "[AodLyricClient] bootstrap=".concat("bridge_bind_requested user=" + MathUtils.coerceIn(intValue, -1, 99999));
        // Throwables from logging are caught and passed to MathUtils.createFailure before the
        // client bind runs.
        try {
            Log.i("HyperGlow", s1);
            XposedModule d = Logger.module;
            if (d != null) {
                d.log(4, "HyperGlow", s1);
            }
        } catch (Throwable e) {
            MathUtils.createFailure(e);
        }
        h.bind();
    }

    public final synchronized void expireStaleProjection(long l) {
        LyricSnapshot i = this.projection;
        if (i == null) {
            return;
        }
        // Only a visible or playing projection can expire.
        boolean f = i.visible;
        if (!f && !i.playbackActive) {
            return;
        }
        long l1 = l - i.updatedAtElapsedMs;
        // E.g. now 12000 and stamp 6000 give an age of 6000, which is above 5000, so the
        // projection expires; an age of 5000 or less keeps it.
        if (l1 <= 5000) {
            return;
        }
        Logger.logWarning("SystemUiProjection", "Projection expired age=" + l1 + "ms revision=" + this.heldRevision + " visible=" + f + " playing=" + i.playbackActive + " keepAlive=" + i.keepAlive);
        this.projection = null;
        this.pendingProjection = null;
        this.scheduler.cancel();
        Iterator it = CollectionUtils.toList(this.listeners.keySet()).iterator();
        while (it.hasNext()) {
            ((SessionListener) it.next()).onProjectionExpired();
        }
    }

    public final void drop(String n) {
        // Logs a rejection only when its text differs from the last one, so a run of identical
        // rejections is logged once.
        if (!n.equals(this.lastRejectMessage)) {
            this.lastRejectMessage = n;
            Logger.logWarning("SystemUiProjection", "Projection message rejected ".concat(n));
        }
    }

    public final void applySnapshot(LyricSnapshot lw) {
        ChannelPair a = this.scheduler;
        // Cancelled first, so a hidden, stopped snapshot leaves no expiry scheduled.
        a.cancel();
        if (!lw.visible && !lw.playbackActive) {
            return;
        }
        long a1 = lw.revision;
        long d = lw.updatedAtElapsedMs;
        // Delay runs to stamp + 5000 on elapsedClock, floored at 0, plus 1 ms so the task lands
        // past the 5000 ms limit that expireStaleProjection checks; e.g. stamp 10000 and now 12000
        // give 3001 ms.
        long l = (5000 + d) - ((Number) this.elapsedClock.invoke()).longValue();
        long l1 = 0;
        long l2 = (l >= 0 ? l : 0L) + 1;
        ExpiryTask task = new ExpiryTask();
        task.owner = this;
        task.revision = a1;
        task.timestamp = d;
        VarHandle.storeStoreFence();
        a.cancel();
        DispatchRunnable runnable = new DispatchRunnable(12);
        runnable.target = task;
        VarHandle.storeStoreFence();
        a.pendingTask = runnable;
        // Without a Handler the runnable is stored but not posted.
        Handler handler = (Handler) a.handler;
        if (handler != null) {
            handler.postDelayed(runnable, l2 >= 0 ? l2 : l1);
        }
    }

    /**
     * Called as a surface attaches (before the AOD surface checks its feature): from then on the
     * bridge stays bound while SystemUI runs, also while no surface is attached (the AOD surface
     * detaches as the lockscreen takes over), so the projection is not dropped at each hand-off.
     */
    public final synchronized void prepare() {
        this.keepBoundOnEmpty = true;
    }

    /** Starts the projection for the surfaces that attach binds: kept bound from then on (prepare). */
    public final synchronized void start() {
        prepare();
    }
}
