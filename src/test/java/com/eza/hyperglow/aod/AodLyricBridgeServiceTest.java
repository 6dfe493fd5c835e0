/*
 * Robolectric tests that drive the bound bridge binder with raw Parcel transactions: code 1
 * registers a callback, code 2 unregisters it and code 3 sends a capability report. setUp binds
 * the service and makes the SystemUI uid the caller. The tests publish through AodStateBridge's
 * static configuration and state, and tearDown destroys the service and clears that state so no
 * test sees another's data.
 */
package com.eza.hyperglow.aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

import unnamed.AodStateBridge;
import unnamed.AppProcessState;
import unnamed.CompiledCustomization;
import unnamed.DefaultConfig;
import unnamed.RenderTask;
import unnamed.ServiceRegistry;
import unnamed.SurfaceCustomizer;
import unnamed.StateSnapshot;
import unnamed.AodStatePublication;

/** The bridge service as SystemUI uses it: bind, register a callback, report capabilities. */
@RunWith(RobolectricTestRunner.class)
public class AodLyricBridgeServiceTest {
    /**
     * Interface tokens that both sides write and check; a mismatched token makes enforceInterface
     * throw.
     */
    private static final String BRIDGE = "com.eza.hyperglow.aod.IAodLyricBridge";
    private static final String CALLBACK = "com.eza.hyperglow.aod.IAodLyricCallback";
    /**
     * Two app uids that setUp maps to packages; only the first maps to com.android.systemui.
     */
    private static final int SYSTEM_UI_UID = 10_123;
    private static final int OTHER_UID = 10_456;

    private AodLyricBridgeService service;
    private IBinder bridge;

    /** SystemUI's callback binder: records each one-way call as "code:bundle". */
    private static final class RecordingCallback extends Binder {
        /**
         * codes and bundles grow in step, one entry per call, so index i in each list refers to
         * the same call.
         */
        final List<String> codes = new ArrayList<>();
        final List<Bundle> bundles = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Fails the call unless the sender wrote the callback token first.
            data.enforceInterface(CALLBACK);
            codes.add(String.valueOf(code));
            // The int is the null marker written before a Parcelable: 0 means no bundle follows.
            bundles.add(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }

    @Before
    public void setUp() {
        service = Robolectric.buildService(AodLyricBridgeService.class).create().get();
        bridge = service.onBind(new Intent(service, AodLyricBridgeService.class));
        // Each uid gets a package, so a lookup of the calling uid resolves;
        // callbackFromAnotherAppIsIgnored switches to OTHER_UID.
        shadowOf(service.getPackageManager()).setPackagesForUid(SYSTEM_UI_UID, "com.android.systemui");
        shadowOf(service.getPackageManager()).setPackagesForUid(OTHER_UID, "com.example.other");
        // Every transact in a test runs as SystemUI unless the test changes the calling uid.
        ShadowBinder.setCallingUid(SYSTEM_UI_UID);
    }

    @After
    public void tearDown() {
        // The destroyed service stops its projection (a late empty state would reach the next test).
        service.onDestroy();
        // The bridge state is static, so it is cleared under its lock; otherwise one test's
        // configuration or state would be replayed to the next test's callback.
        synchronized (AodStateBridge.lock) {
            AodStateBridge.configuration = null;
            AodStateBridge.state = null;
        }
        AppProcessState.unregisterCallbacks();
        AppProcessState.forgetSavedSettings();
        // Restores the default calling uid for the next test.
        ShadowBinder.reset();
    }

    private void transact(int code, IBinder callback, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(BRIDGE);
        // Code 3 carries a bundle, written as a 1 marking it non-null followed by the bundle's
        // parcel form; codes 1 and 2 carry only the callback binder.
        if (code == 3) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        } else {
            data.writeStrongBinder(callback);
        }
        // Rewinds so the service reads from the interface token onward.
        data.setDataPosition(0);
        // transact returns false for a code the binder does not handle, so this also checks that
        // each code is known.
        assertTrue(bridge.transact(code, data, reply, 0));
        data.recycle();
        reply.recycle();
    }

    /**
     * Builds a protocol-2 report with fixed versions and timestamp; capabilities always include
     * one unknown name, which the stored set must drop.
     */
    private static Bundle report(String profileState, boolean verified, List<String> probes, List<String> present) {
        Bundle bundle = new Bundle();
        bundle.putInt("protocol", 2);
        bundle.putLong("reportedAtUtcMillis", 1_700_000_000_000L);
        bundle.putString("systemUiVersion", "systemui-1");
        bundle.putString("aodVersion", "aod-1");
        bundle.putBoolean("verified", verified);
        bundle.putString("profileState", profileState);
        bundle.putStringArrayList("probeNames", new ArrayList<>(probes));
        bundle.putStringArrayList("presentProbes", new ArrayList<>(present));
        bundle.putStringArrayList("capabilities", new ArrayList<>(Arrays.asList("AOD_SURFACE", "AOD_HOST", "NOT_A_CAPABILITY")));
        return bundle;
    }

    private SharedPreferences capabilities() {
        // Mode 0 is Context.MODE_PRIVATE.
        return service.getSharedPreferences("xiaomi_capabilities", 0);
    }

    @Test
    public void registeredCallbackGetsTheLastConfigAndStateReplayed() throws Exception {
        Bundle config = new Bundle();
        config.putLong("revision", 4L);
        // Set directly rather than published, so nothing is delivered before registration.
        AodStateBridge.configuration = config;
        Bundle fields = new Bundle();
        fields.putString("original", "first line");
        AodStatePublication publication = new AodStatePublication();
        publication.envelope = new StateSnapshot(1, 0, 9L, fields);
        // Published before any callback exists, so only the replay can deliver it.
        AodStateBridge.publishState(publication);

        RecordingCallback callback = new RecordingCallback();
        transact(1, callback, null);

        // The replay sends the configuration (code 2) before the state (code 1).
        assertEquals(Arrays.asList("2", "1"), callback.codes);
        assertEquals(4L, callback.bundles.get(0).getLong("revision"));
        Bundle state = callback.bundles.get(1);
        assertEquals(9L, state.getLong("revision"));
        // The published fields arrive nested under "state", with the envelope's revision of 9
        // beside them.
        assertEquals("first line", state.getBundle("state").getString("original"));

        // Later changes reach the registered callback; after unregistering nothing more arrives.
        Bundle next = new Bundle();
        next.putLong("revision", 5L);
        AodStateBridge.publishConfiguration(next);
        assertEquals(5L, callback.bundles.get(2).getLong("revision"));
        transact(2, callback, null);
        AodStateBridge.publishConfiguration(config);
        // The unregistered callback saw only the two replays and revision 5, so the count stays at
        // 3.
        assertEquals(3, callback.codes.size());
    }

    @Test
    public void savedSettingsDocumentReachesTheRegisteredCallback() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        transact(1, callback, null);
        // The started service published the saved customization: the registration replays it.
        assertEquals(Arrays.asList("2"), callback.codes);

        // The settings saver's document write (RenderTask kind 3), as SettingsAutoSaver runs it.
        ServiceRegistry registry = new ServiceRegistry(0);
        registry.host = service;
        // The task reports success as Boolean.TRUE, and its write publishes a new configuration to
        // the registered callback.
        assertEquals(Boolean.TRUE, new RenderTask(registry, DefaultConfig.fallback(), null, 3).invokeSuspend(kotlin.Unit.INSTANCE));

        // Read back after the write so that the revision and hash are those of the saved document.
        CompiledCustomization compiled = SurfaceCustomizer.Companion.getSETTINGS().getCustomization(service);
        assertEquals(Arrays.asList("2", "2"), callback.codes);
        Bundle config = callback.bundles.get(1);
        // The customization document goes out as protocol 3, unlike the protocol-2 capability
        // reports.
        assertEquals(3, config.getInt("protocol"));
        assertEquals(compiled.revision, config.getLong("revision"));
        assertEquals(compiled.hash, config.getString("hash"));
        assertTrue(config.getString("json").contains(compiled.hash));
    }

    @Test
    public void callbackFromAnotherAppIsIgnored() throws Exception {
        // A configuration is waiting, so a replay would show up if the registration were accepted.
        AodStateBridge.configuration = new Bundle();
        ShadowBinder.setCallingUid(OTHER_UID);
        RecordingCallback callback = new RecordingCallback();
        transact(1, callback, null);
        assertTrue(callback.codes.isEmpty());
        transact(3, null, report("verified_profile", true, Arrays.asList("FULL_AOD"), Arrays.asList("FULL_AOD")));
        // A report from the wrong uid leaves the summary key unwritten.
        assertFalse(capabilities().contains("summary"));
    }

    @Test
    public void validCapabilityReportIsStored() throws Exception {
        // The probe names include an unknown one and a duplicate, and the capabilities include an
        // unknown one.
        transact(3, null, report("verified_profile", true,
                Arrays.asList("AOD_HOST_CONTAINER", "FULL_AOD", "UNKNOWN_PROBE", "FULL_AOD"), Arrays.asList("FULL_AOD")));

        SharedPreferences prefs = capabilities();
        assertEquals(2, prefs.getInt("protocol_version", 0));
        assertEquals(1_700_000_000_000L, prefs.getLong("reported_at_utc_millis", 0L));
        assertEquals("verified_profile", prefs.getString("profile_state", null));
        assertTrue(prefs.getBoolean("verified", false));
        // Stored as a set, with NOT_A_CAPABILITY dropped.
        assertEquals(new java.util.HashSet<>(Arrays.asList("AOD_SURFACE", "AOD_HOST")), prefs.getStringSet("capabilities", null));
        // UNKNOWN_PROBE is dropped and the repeated FULL_AOD is kept once.
        assertEquals(new java.util.HashSet<>(Arrays.asList("AOD_HOST_CONTAINER", "FULL_AOD")), prefs.getStringSet("probe_names", null));
        assertEquals(new java.util.HashSet<>(Arrays.asList("FULL_AOD")), prefs.getStringSet("present_probes", null));
        String summary = prefs.getString("summary", null);
        assertNotNull(summary);
        // Only the prefix is fixed; the profile state verified_profile appears as state=verified.
        assertTrue(summary, summary.startsWith("systemui=systemui-1 aod=aod-1 state=verified available=2/"));
    }

    @Test
    public void inconsistentCapabilityReportsStoreNothing() throws Exception {
        // A present probe that was not probed.
        transact(3, null, report("verified_profile", true, Arrays.asList("FULL_AOD"), Arrays.asList("VIDEO_DEPTH")));
        // A verified state reported as unverified.
        transact(3, null, report("verified_profile", false, Arrays.asList("FULL_AOD"), Arrays.asList("FULL_AOD")));
        // An unknown profile state.
        transact(3, null, report("bogus", false, Arrays.asList("FULL_AOD"), Arrays.asList("FULL_AOD")));
        // Every report was rejected, so no profile state was written.
        assertNull(capabilities().getString("profile_state", null));
    }
}
