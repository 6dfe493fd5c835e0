/*
 * Keeps a single binding from inside SystemUI to the app's bridge service alive, and reconnects
 * with backoff. bind starts a generation and posts connectTask, which runs connect. A successful
 * bind leads to onConnected, which registers a fresh callback stub tagged with that generation and
 * reports this process's capabilities. Loss events from the ServiceConnection go to onLost, which
 * bumps the generation, tears down through dropConnection and schedules a retry. unbind does the
 * same but marks the client released, so nothing reconnects. Fields are guarded by the object's
 * lock, while binder calls and unbinding run after the lock is released.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The module's client of the app's bridge (log prefix "[AodLyricClient]"): binds
 * com.eza.hyperglow/.aod.AodLyricBridgeService as the selected Android user, registers an
 * AodLyricCallbackStub for the current generation, and hands the configuration and state payloads
 * the stub staged (configSlot, stateSlot) to the consumers on {@link #handler} (configDispatch,
 * stateDispatch). Each bind or unbind starts a new generation, so callbacks of an older binding are
 * dropped. The object is its own lock.
 */
public final class LyricClient {
    /**
     * An explicit component, so the bind targets exactly that service regardless of intent
     * filters.
     */
    public static final ComponentName BRIDGE_COMPONENT = new ComponentName("com.eza.hyperglow",
            "com.eza.hyperglow.aod.AodLyricBridgeService");
    /**
     * The interface token written first in every transaction; asBridge also uses it to look up an
     * implementation in the same process.
     */
    public static final String BRIDGE_DESCRIPTOR = "com.eza.hyperglow.aod.IAodLyricBridge";
    /** A connect that has not completed after this long is logged as timed out. */
    public static final long CONNECT_TIMEOUT_MS = 10000L;
    /** Reconnect delays grow from 1 s, doubling per failed attempt, up to 30 s. */
    public static final long MAX_RETRY_DELAY_MS = 30000L;

    /**
     * All four tasks are posted to this handler, which defaults to the main looper.
     */
    public final Handler handler;
    public final Consumer<Config> configConsumer;
    public final Consumer<StateSnapshot2> stateConsumer;
    /**
     * unbind clears both slots, so a later bind cannot deliver payloads left over from the
     * previous session.
     */
    public final StampedRef configSlot = new StampedRef();
    public final StampedRef stateSlot = new StampedRef();
    /**
     * Four ConfigSyncTask Runnables told apart only by their mode number; each is a distinct
     * identity that removeCallbacks can cancel on its own.
     */
    public final ConfigSyncTask timeoutTask = task(0);
    public final ConfigSyncTask connectTask = task(1);
    public final ConfigSyncTask configDispatch = task(2);
    public final ConfigSyncTask stateDispatch = task(3);

    public Context context;
    public UserHandle userHandle;
    /**
     * Stays -1 until the caller sets it; log lines clamp it to the range -1..99999.
     */
    public int userId = -1;
    /** True until bind() and again after unbind(): nothing is connected or delivered. */
    public boolean released = true;
    /**
     * Set while a bind request is outstanding. It blocks a second connect until onConnected, a
     * failed bind or dropConnection clears it.
     */
    public boolean connecting;
    /**
     * True only when bindServiceAsUser succeeded and the client was not released, that is, when an
     * unbindService call is owed.
     */
    public boolean bound;
    /**
     * Non-null only between onConnected and dropConnection; while it is set, connect returns
     * early.
     */
    public ICapabilityBridge bridge;
    public AodLyricCallbackStub callback;
    /**
     * Counts bind attempts since the last bind(); scheduleRetry derives its delay from this count.
     */
    public int attempt;
    /**
     * Incremented by bind, unbind and onLost. A stub created under an older value belongs to a
     * binding that has been superseded.
     */
    public long generation;

    /**
     * Framework callbacks arrive on the main thread, and all three failure callbacks funnel into
     * onLost, which retries.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            onConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onLost("bridge_disconnected");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // After onBindingDied the binding does not recover by itself; onLost unbinds it and
            // schedules a fresh bind.
            onLost("bridge_binding_died");
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // A null binding means the service returned no interface; it is still treated as a
            // loss and retried.
            onLost("bridge_null_binding");
        }
    };

    public LyricClient(Handler handler, Consumer<Config> configConsumer, Consumer<StateSnapshot2> stateConsumer) {
        // With no handler given, all work runs on the main looper.
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.configConsumer = configConsumer;
        this.stateConsumer = stateConsumer;
    }

    /**
     * Links each task back to this client before any of them can be posted.
     */
    private ConfigSyncTask task(int mode) {
        ConfigSyncTask task = new ConfigSyncTask(mode);
        task.client = this;
        return task;
    }

    /**
     * Starts a new generation and connects to the bridge of {@link #userId} (context, userHandle and
     * userId are set by the caller first).
     */
    public void bind() {
        Runnable detach;
        synchronized (this) {
            // Any previous binding is torn down first, so calling bind twice still leaves a single
            // binding.
            detach = dropConnection();
            released = false;
            // A new generation makes stubs from the earlier binding stale.
            generation++;
            // Resets the backoff, so the first retry waits 1 s.
            attempt = 0;
        }
        // Runs outside the lock because unregisterCallback is a binder call into the bridge.
        detach.run();
        // Removing before posting keeps at most one connect pending.
        handler.removeCallbacks(connectTask);
        handler.post(connectTask);
    }

    /** Binds the bridge service unless released, already connected or connecting. */
    public void connect() {
        Context ctx;
        UserHandle user;
        synchronized (this) {
            // Each guard exits quietly: the client is released, already connected, mid-connect, or
            // not yet given a context and user.
            if (released || bridge != null || connecting || context == null || userHandle == null) {
                return;
            }
            // Claimed under the lock, so a concurrent connect sees connecting and returns.
            connecting = true;
            attempt++;
            ctx = context;
            user = userHandle;
        }
        // The user id is clamped to -1..99999 only for this log line.
        bootstrap("bridge_connect_requested attempt=" + attempt + " user=" + MathUtils.clampInt(userId, -1, 99999));
        boolean ok;
        try {
            Intent intent = new Intent().setComponent(BRIDGE_COMPONENT);
            // BIND_AUTO_CREATE starts the service if needed; the binder arrives later through
            // onServiceConnected.
            ok = ctx.bindServiceAsUser(intent, connection, Context.BIND_AUTO_CREATE, user);
        } catch (RuntimeException e) {
            warn("Bridge bind failed", e);
            ok = false;
        }
        if (!ok) {
            // A refused bind still holds the connection record; let it go before retrying.
            safeUnbind(ctx);
        }
        synchronized (this) {
            // A failed bind releases the claim and, unless unbind ran in the meantime, retries
            // with backoff.
            if (!ok) {
                connecting = false;
                if (!released) {
                    scheduleRetry();
                }
                return;
            }
            // bound records that unbindService is owed; it stays false if unbind ran during the
            // bind.
            bound = !released;
        }
        if (released) {
            // unbind() ran while the bind was being requested
            safeUnbind(ctx);
            return;
        }
        handler.removeCallbacks(timeoutTask);
        // Arms the timeout. onConnected and unbind cancel it, and a repeated connect re-arms it.
        handler.postDelayed(timeoutTask, CONNECT_TIMEOUT_MS);
    }

    /** Unregisters the callback, unbinds the service and drops everything staged. */
    public void unbind() {
        Runnable detach;
        synchronized (this) {
            // released is set before the teardown, so onConnected, onLost and connect calls that
            // arrive later all bail out.
            released = true;
            // Bumping the generation also invalidates the current stub.
            generation++;
            detach = dropConnection();
            configSlot.clear();
            stateSlot.clear();
        }
        detach.run();
        // Removing all four tasks cancels a pending retry, the timeout, and any dispatch of the
        // payloads just cleared.
        handler.removeCallbacks(connectTask);
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(configDispatch);
        handler.removeCallbacks(stateDispatch);
    }

    private void onConnected(IBinder service) {
        ICapabilityBridge remote = asBridge(service);
        AodLyricCallbackStub stub;
        synchronized (this) {
            // asBridge returns null only for a null binder; such a connection is ignored.
            if (released || remote == null) {
                return;
            }
            connecting = false;
            bridge = remote;
            // The stub carries the current generation, so its callbacks can be checked against
            // later bumps.
            stub = new AodLyricCallbackStub(this, generation);
            callback = stub;
        }
        // The connection arrived in time, so the pending timeout is no longer needed.
        handler.removeCallbacks(timeoutTask);
        // BridgeProxy rethrows RemoteException as an IllegalStateException, so a dead remote also
        // lands in these RuntimeException catches.
        try {
            remote.registerCallback(stub);
            bootstrap("bridge_connected user=" + MathUtils.clampInt(userId, -1, 99999));
        } catch (RuntimeException e) {
            warn("Callback registration failed", e);
            // Without a registered callback the binding delivers nothing, so it is treated as lost
            // and retried.
            onLost("bridge_register_failed");
            return;
        }
        try {
            // A failed report is only logged, and the connection stays up.
            remote.reportCapabilities(capabilityReport(context));
        } catch (RuntimeException e) {
            warn("Capability report failed", e);
        }
    }

    private void onLost(String event) {
        Runnable detach;
        synchronized (this) {
            // Losses after unbind are ignored, so a released client never retries.
            if (released) {
                return;
            }
            bootstrap(event + " user=" + MathUtils.clampInt(userId, -1, 99999));
            // Callbacks of the lost binding must not deliver any more.
            generation++;
            detach = dropConnection();
            // The delay comes from attempt as the last connect left it; only bind resets it.
            scheduleRetry();
        }
        detach.run();
    }

    /**
     * Forgets the current binding (called under the lock) and returns the work that undoes it, to
     * run after the lock is released: the bridge takes its own lock while it calls back.
     */
    private Runnable dropConnection() {
        // Captures the old references before clearing them, so the returned task can still undo
        // the binding.
        ICapabilityBridge remote = bridge;
        AodLyricCallbackStub stub = callback;
        Context ctx = context;
        // Only a binding that actually succeeded is unbound later.
        boolean wasBound = bound;
        bridge = null;
        callback = null;
        connecting = false;
        bound = false;
        // Every caller runs the returned task once, after leaving the lock.
        return () -> {
            if (remote != null && stub != null) {
                try {
                    remote.unregisterCallback(stub);
                } catch (RuntimeException e) {
                    // the bridge is gone already
                }
            }
            if (wasBound) {
                safeUnbind(ctx);
            }
        };
    }

    private void safeUnbind(Context ctx) {
        // Without a context there is nothing to unbind.
        if (ctx == null) {
            return;
        }
        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; the catch swallows it.
            ctx.unbindService(connection);
        } catch (RuntimeException e) {
            // not bound
        }
    }

    private void scheduleRetry() {
        // The delay is 1 s shifted left by attempt - 1, with the shift capped at 5. Attempts 0 to
        // 5 wait 1, 1, 2, 4, 8 and 16 s; attempt 6 gives 32 s, which the cap cuts to 30 s, and
        // every later attempt also waits 30 s.
        long delay = Math.min(MAX_RETRY_DELAY_MS, 1000L << Math.min(Math.max(attempt - 1, 0), 5));
        // Replaces any pending connect, so only a single retry stays queued.
        handler.removeCallbacks(connectTask);
        handler.postDelayed(connectTask, delay);
    }

    /**
     * This SystemUI's probe (FeatureFlags) as a protocol 2 capability report for the app: every
     * probe name and those present, the features they give, SystemUI's and the AOD app's versions,
     * and the profile state: verified when the features a profile needs (KnownCapabilities) are
     * there, with missing symbols when another probe failed, else unsupported.
     */
    public static Bundle capabilityReport(Context context) {
        ArrayList<String> probes = new ArrayList<>();
        ArrayList<String> present = new ArrayList<>();
        // Every probe name is listed, and present collects those the flags report as enabled.
        for (ProbeName probe : ProbeName.values()) {
            probes.add(probe.name());
            if (FeatureFlags.INSTANCE.isEnabled(probe)) {
                present.add(probe.name());
            }
        }
        ArrayList<String> capabilities = new ArrayList<>();
        for (CapabilityItem item : CapabilityItem.values()) {
            if (FeatureFlags.INSTANCE.isEnabled(item)) {
                capabilities.add(item.name());
            }
        }
        // allMatch on an empty required set is true, so verified then holds.
        boolean verified = KnownCapabilities.required.stream().allMatch(item -> capabilities.contains(item.name()));
        // Example: with all required capabilities present, 6 of 6 probes give VERIFIED_PROFILE and
        // 5 of 6 give VERIFIED_PROFILE_MISSING_SYMBOLS; a missing required capability gives
        // UNSUPPORTED_PROFILE whatever the probes say.
        ProfileState state = !verified ? ProfileState.UNSUPPORTED_PROFILE
                : present.size() == probes.size() ? ProfileState.VERIFIED_PROFILE : ProfileState.VERIFIED_PROFILE_MISSING_SYMBOLS;
        Bundle report = new Bundle();
        report.putInt("protocol", 2);
        report.putLong("reportedAtUtcMillis", System.currentTimeMillis());
        // Reports the version of the calling context's own package.
        report.putString("systemUiVersion", versionOf(context, context.getPackageName()));
        report.putString("aodVersion", versionOf(context, "com.miui.aod"));
        report.putBoolean("verified", verified);
        report.putString("profileState", state.value);
        report.putBoolean("experimentalModeActive", false);
        report.putStringArrayList("probeNames", probes);
        report.putStringArrayList("presentProbes", present);
        report.putStringArrayList("capabilities", capabilities);
        return report;
    }

    private static String versionOf(Context context, String packageName) {
        try {
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // versionName can be null; both that case and a missing package produce an empty
            // string.
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The bridge interface of a service binder: the local object in the same process, else a proxy. */
    public static ICapabilityBridge asBridge(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // In the same process queryLocalInterface returns the implementation itself, so calls skip
        // parceling; otherwise a proxy wraps the binder.
        IInterface local = binder.queryLocalInterface(BRIDGE_DESCRIPTOR);
        if (local instanceof ICapabilityBridge) {
            return (ICapabilityBridge) local;
        }
        return new BridgeProxy(binder);
    }

    private static void bootstrap(String event) {
        String message = "[AodLyricClient] bootstrap=" + event;
        // Logging failures are caught and handed to MathUtils.createFailure, so they do not
        // propagate into connect or onLost.
        try {
            Log.i("HyperGlow", message);
            XposedModule module = Logger.module;
            if (module != null) {
                // 4 is Log.INFO, matching the Log.i call above.
                module.log(4, "HyperGlow", message);
            }
        } catch (Throwable t) {
            MathUtils.createFailure(t);
        }
    }

    private static void warn(String text, Throwable error) {
        String message = "[AodLyricClient] " + text;
        Log.w("HyperGlow", message, error);
        XposedModule module = Logger.module;
        if (module != null) {
            // 5 is Log.WARN, matching the Log.w call above.
            module.log(5, "HyperGlow", message, error);
        }
    }

    /** IAodLyricBridge of a bridge in another process: transactions 1 register, 2 unregister, 3 report. */
    static final class BridgeProxy implements ICapabilityBridge {
        /**
         * The remote bridge binder; each method marshals its arguments into a single transact
         * call.
         */
        private final IBinder remote;

        BridgeProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void registerCallback(ICallback callback) {
            sendBinder(1, callback);
        }

        @Override
        public void unregisterCallback(ICallback callback) {
            sendBinder(2, callback);
        }

        @Override
        public void reportCapabilities(Bundle bundle) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(BRIDGE_DESCRIPTOR);
                // A leading 1 or 0 tells the reader whether a Bundle follows, the usual AIDL
                // convention for a nullable parcelable.
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Flag 0 makes the call synchronous, so it blocks until the bridge replies; the
                // reply is not read.
                remote.transact(3, data, reply, 0);
            } catch (RemoteException e) {
                // RemoteException is checked; wrapping it lets the client's RuntimeException
                // catches handle a dead remote.
                throw new IllegalStateException(e);
            } finally {
                // Both parcels go back to the pool whether or not the call succeeded.
                reply.recycle();
                data.recycle();
            }
        }

        private void sendBinder(int code, ICallback callback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(BRIDGE_DESCRIPTOR);
                // A null callback is written as a null binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                remote.transact(code, data, reply, 0);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
