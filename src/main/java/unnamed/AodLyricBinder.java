/*
 * Serves as the Binder endpoint for the lyric bridge interface. onTransact decodes each incoming
 * parcel by transaction code and routes it to callback registration, capability reporting, or
 * LyricStateIntake for lyric state and documents. Registration, unregistration and capability
 * reports are acted on only when the owning service reports the caller is the system UI.
 * Callbacks, the last configuration Bundle and the current state live in AodStateBridge and are
 * used under its lock, so a new callback is pushed the current configuration and state at once.
 * Capability reports are checked against their protocol, built into a CapabilityReport and written
 * to shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.eza.hyperglow.aod.AodLyricBridgeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AodLyricBinder extends Binder implements ICapabilityBridge {
    /**
     * Used for the system UI caller check and as the Context that supplies the shared preferences
     * a report is written to.
     */
    public final AodLyricBridgeService service;

    public static final int defaultFlags = 0;

    public AodLyricBinder(AodLyricBridgeService bridgeService) {
        this.service = bridgeService;
        // Registers this object as the local implementation for the descriptor, so a caller in the
        // same process gets this object from queryLocalInterface instead of a proxy; the string
        // must match the one enforced and returned in onTransact.
        attachInterface(this, "com.eza.hyperglow.aod.IAodLyricBridge");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void registerCallback(ICallback iCallback) {
        // A null callback or a caller that is not the system UI is dropped silently; no exception
        // goes back to the caller.
        if (iCallback == null || !service.isSystemUiCaller()) {
            return;
        }

        // Registration and both initial pushes happen under AodStateBridge.lock, so the
        // configuration and state read here cannot change between registering and pushing, as far
        // as other writers take the same lock.
        synchronized (AodStateBridge.lock) {
            AodStateBridge.callbacks.register(iCallback);

            Bundle bundle = AodStateBridge.configuration;
            if (bundle != null) {
                try {
                    // The callback receives its own copy of the stored configuration, not the
                    // shared Bundle.
                    iCallback.onConfigChanged(new Bundle(bundle));
                } catch (Exception e) {
                    // A failed delivery, such as a RemoteException from a dead process, is only
                    // logged; the callback stays registered and state delivery is still tried.
                    Coroutines.logError("AodStateBridge", "Initial configuration delivery failed", e);
                }
            }

            // A null snapshot means there is no state to send yet, so only the configuration, if
            // any, is pushed.
            StateSnapshot snapshot = StateLookup.snapshotOf(AodStateBridge.state);
            if (snapshot != null) {
                try {
                    iCallback.onStateChanged(ActionButton.encodeState(snapshot));
                } catch (Exception e) {
                    Coroutines.logError("AodStateBridge", "Initial state delivery failed", e);
                }
            }
        }
        // Any Throwable from the log call is passed to MathUtils.failure instead of escaping after
        // registration has already happened.
        try {
            Log.i("HyperGlow", "[AodLyricBridgeService] bootstrap=systemui_callback_accepted");
        } catch (Throwable error) {
            MathUtils.failure(error);
        }
    }

    @Override
    public void unregisterCallback(ICallback iCallback) {
        if (iCallback == null || !service.isSystemUiCaller()) {
            return;
        }
        synchronized (AodStateBridge.lock) {
            AodStateBridge.callbacks.unregister(iCallback);
        }
    }

    @Override
    public void reportCapabilities(Bundle bundle) {
        if (bundle == null || !service.isSystemUiCaller()) {
            return;
        }
        Set knownProbes = ProbeRegistry.entries;
        Set requiredCapabilities = KnownCapabilities.required;
        // Missing keys fall back to defaults: protocol 0 matches neither branch, so the report
        // stays null; absent strings become empty, and absent lists become the shared empty list.
        int protocol = bundle.getInt("protocol", 0);
        long reportedAt = bundle.getLong("reportedAtUtcMillis", 0L);
        String systemUiVersion = bundle.getString("systemUiVersion");
        if (systemUiVersion == null) {
            systemUiVersion = "";
        }
        String aodVersion = bundle.getString("aodVersion");
        if (aodVersion == null) {
            aodVersion = "";
        }
        boolean verified = bundle.getBoolean("verified", false);
        String profileStateValue = bundle.getString("profileState");
        if (profileStateValue == null) {
            profileStateValue = "";
        }
        boolean experimental = bundle.getBoolean("experimentalModeActive", false);
        List emptyList = EmptyLists.INSTANCE;
        List probeNames = bundle.getStringArrayList("probeNames");
        if (probeNames == null) {
            probeNames = emptyList;
        }
        List presentProbes = bundle.getStringArrayList("presentProbes");
        if (presentProbes == null) {
            presentProbes = emptyList;
        }
        List capabilities = bundle.getStringArrayList("capabilities");
        if (capabilities == null) {
            capabilities = emptyList;
        }

        CapabilityReport report = null;
        // More than 32 capability names rejects the whole report, so nothing is written to
        // preferences.
        if (capabilities.size() <= 32) {
            // Protocol 1 carries only capability names. The profile state comes from the verified
            // flag and whether every required capability is present. For example, verified=true
            // with one required capability missing gives VERIFIED_PROFILE_MISSING_SYMBOLS, and
            // verified=false always gives UNSUPPORTED_PROFILE.
            if (protocol == 1) {
                Set capabilitySet = KnownCapabilities.fromNames(capabilities);
                // Starts true so an unverified report skips the scan; complete only matters
                // together with verified.
                boolean complete = true;
                if (verified) {
                    for (Object item : requiredCapabilities) {
                        if (!capabilitySet.contains(item)) {
                            complete = false;
                            break;
                        }
                    }
                }
                ProfileState state;
                if (verified && complete) {
                    state = ProfileState.VERIFIED_PROFILE;
                } else {
                    state = verified ? ProfileState.VERIFIED_PROFILE_MISSING_SYMBOLS : ProfileState.UNSUPPORTED_PROFILE;
                }
                // A protocol 1 report has timestamp 0, so the current time is stored in its place.
                // Both version strings are cut to 100 characters, experimental mode is false and
                // there are no probes.
                report = new CapabilityReport(1, 0L, StringTools.take(systemUiVersion, 100), StringTools.take(aodVersion, 100),
                        verified, capabilitySet, state, false, EmptyMaps.INSTANCE, 274);
            } else if (protocol == 2 && probeNames.size() <= 32 && presentProbes.size() <= 32
                    && CollectionUtils.toSet(probeNames).containsAll(presentProbes)) {
                // Protocol 2 reaches here only with at most 32 probe names, at most 32 present
                // probes, and every present probe also listed in probeNames.
                ArrayList knownList = new ArrayList();
                // Each name is matched to a ProbeName by exact name(). Unknown names are dropped,
                // and distinct then removes repeats, so ["A", "A", "X"] with X unknown yields [A].
                for (String name : (List<String>) probeNames) {
                    ProbeName match = null;
                    for (Object candidate : ProbeName.entries) {
                        if (Checks.areEqual(((ProbeName) candidate).name(), name)) {
                            match = (ProbeName) candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        knownList.add(match);
                    }
                }
                Iterable probes = CollectionUtils.distinct(knownList);
                // Kept as strings because presence is later tested against each ProbeName's
                // name().
                Set present = CollectionUtils.toSet(presentProbes);
                ProfileState.Companion.getClass();
                // An unrecognised profileState string gives null, which leaves the report null and
                // stores nothing.
                ProfileState state = ProfileState.Companion.fromValue(profileStateValue);
                if (state != null) {
                    // Only accept a profile state that agrees with the verified/experimental flags.
                    boolean consistent;
                    // Cases are keyed by enum ordinal, so reordering ProfileState constants
                    // changes which flag combination each state needs. For example, verified=true
                    // with experimental=false is accepted for ordinals 2 and 3 and rejected for 5.
                    switch (state.ordinal()) {
                        case 0:
                        case 1:
                        case 4:
                            consistent = !verified && !experimental;
                            break;
                        case 2:
                        case 3:
                            consistent = verified && !experimental;
                            break;
                        case 5:
                            consistent = !verified && experimental;
                            break;
                        default:
                            // Any other ordinal goes to Checks.throwUnexpected; if that call
                            // returns, the method ends without storing or logging.
                            Checks.throwUnexpected();
                            return;
                    }
                    if (consistent) {
                        // A negative timestamp becomes 0, which at storage time is replaced by the
                        // current time.
                        if (reportedAt < 0L) {
                            reportedAt = 0L;
                        }
                        String trimmedSystemUiVersion = StringTools.take(systemUiVersion, 100);
                        String trimmedAodVersion = StringTools.take(aodVersion, 100);
                        Set capabilitySet = KnownCapabilities.fromNames(capabilities);
                        // Sizes the map from the probe count with a floor of 16. LinkedHashMap
                        // keeps the probes in first-seen order.
                        int capacity = MapUtils.capacity(ArrayUtils.sizeOrDefault(probes, 10));
                        Map probeStates = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                        for (Object probe : probes) {
                            // Maps each known probe to whether its name was reported present. For
                            // example, probes [A, B] with present {"B"} give {A=false, B=true}.
                            probeStates.put(probe, present.contains(((ProbeName) probe).name()));
                        }
                        report = new CapabilityReport(2, reportedAt, trimmedSystemUiVersion, trimmedAodVersion, verified,
                                capabilitySet, state, experimental, probeStates, 16);
                    }
                }
            }
        }

        if (report != null) {
            Map probeStates = report.rawProbes;
            // A timestamp of 0 from either protocol is stored as the current wall-clock time.
            long reportedAtMillis = report.reportedAtUtcMillis > 0L ? report.reportedAtUtcMillis : System.currentTimeMillis();
            Set probeKeys = probeStates.keySet();
            ArrayList probeNameList = new ArrayList(ArrayUtils.sizeOrDefault(probeKeys, 10));
            Iterator probeIterator = probeKeys.iterator();
            while (probeIterator.hasNext()) {
                probeNameList.add(((ProbeName) probeIterator.next()).name());
            }
            Set probeNameSet = CollectionUtils.toSet(probeNameList);
            // Keeps only probes whose value is true, so present_probes holds just the names of
            // probes reported present.
            LinkedHashMap presentMap = new LinkedHashMap();
            for (Object entry : probeStates.entrySet()) {
                if (((Boolean) ((Map.Entry) entry).getValue()).booleanValue()) {
                    presentMap.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                }
            }
            Set presentKeys = presentMap.keySet();
            ArrayList presentNameList = new ArrayList(ArrayUtils.sizeOrDefault(presentKeys, 10));
            Iterator presentIterator = presentKeys.iterator();
            while (presentIterator.hasNext()) {
                presentNameList.add(((ProbeName) presentIterator.next()).name());
            }
            Set presentProbeSet = CollectionUtils.toSet(presentNameList);
            // Mode 0 is Context.MODE_PRIVATE. All fields go into one editor and are committed
            // together by apply() below, which writes to disk asynchronously.
            SharedPreferences.Editor editor = service.getSharedPreferences("xiaomi_capabilities", 0).edit().putInt("protocol_version", report.protocolVersion).putLong("reported_at_utc_millis", reportedAtMillis).putString("system_ui_version", report.systemUiVersion).putString("aod_version", report.aodVersion).putBoolean("verified", report.verifiedRuntimeProfile);
            Set set = report.capabilities;
            ArrayList capabilityNames = new ArrayList(ArrayUtils.sizeOrDefault(set, 10));
            for (Object obj : set) {
                capabilityNames.add(((CapabilityItem) obj).name());
            }
            // Names are stored as string sets, so their order is not kept.
            editor.putStringSet("capabilities", CollectionUtils.toSet(capabilityNames)).putString("profile_state", report.profileState.value).putBoolean("experimental_active", report.experimentalModeActive).putStringSet("probe_names", probeNameSet).putStringSet("present_probes", presentProbeSet).putString("summary", report.summary()).apply();
        }
        try {
            Log.i("HyperGlow", "[AodLyricBridgeService] bootstrap=systemui_capability_report_accepted");
        } catch (Throwable error) {
            MathUtils.failure(error);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 1 to 16777215 is the range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION. The
        // interface token is checked before any payload is read, including for codes 4 and 5, and
        // enforceInterface throws SecurityException on a mismatch.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.eza.hyperglow.aod.IAodLyricBridge");
        }
        if (code == 4) {
            // The lyrics producer's state: a leading non-zero int means a Bundle follows.
            Bundle state = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            if (state != null) {
                LyricStateIntake.accept(state);
            }
            // Codes 4 and 5 report success even when no Bundle was sent and write nothing to the
            // reply.
            return true;
        } else if (code == 5) {
            // The lyrics producer's document for a track, in the same form.
            Bundle document = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            if (document != null) {
                LyricStateIntake.acceptDocument(document);
            }
            return true;
        }
        // IBinder.INTERFACE_TRANSACTION, answered with the descriptor so clients can identify this
        // interface.
        if (code == 1598968902) {
            reply.writeString("com.eza.hyperglow.aod.IAodLyricBridge");
            return true;
        } else if (code == 1) {
            // A binder from the same process is used directly. A remote one is wrapped in a
            // CallbackProxy around it, and a null binder becomes a null callback, which
            // registerCallback ignores.
            IBinder readStrongBinder = data.readStrongBinder();
            ICallback callback = null;
            if (readStrongBinder != null) {
                IInterface local = readStrongBinder.queryLocalInterface("com.eza.hyperglow.aod.IAodLyricCallback");
                if (local instanceof ICallback) {
                    callback = (ICallback) local;
                } else {
                    CallbackProxy proxy = new CallbackProxy();
                    proxy.remote = readStrongBinder;
                    callback = proxy;
                }
            }
            registerCallback(callback);
            return true;
        } else if (code == 2) {
            // Decodes the callback the same way as code 1 before unregistering it.
            IBinder readStrongBinder = data.readStrongBinder();
            ICallback callback = null;
            if (readStrongBinder != null) {
                IInterface local = readStrongBinder.queryLocalInterface("com.eza.hyperglow.aod.IAodLyricCallback");
                if (local instanceof ICallback) {
                    callback = (ICallback) local;
                } else {
                    CallbackProxy proxy = new CallbackProxy();
                    proxy.remote = readStrongBinder;
                    callback = proxy;
                }
            }
            unregisterCallback(callback);
            return true;
        } else if (code != 3) {
            // Codes this interface does not handle go to Binder's default handling of system
            // transactions.
            return super.onTransact(code, data, reply, flags);
        } else {
            // Code 3 uses the same null-marker form; a null Bundle makes reportCapabilities return
            // at once.
            reportCapabilities(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
