/*
 * Exercises the module's lyric binder against the app's bridge service running in the same
 * process. The first test binds to that service, publishes configurations and states through
 * AodStateBridge, and collects what reaches a session listener. The count and the binder's last
 * reject message then tell accepted payloads from rejected ones. The second test feeds a state
 * straight into the client and controls the binder's elapsed clock to show a projection expiring
 * once it is over 5 s old. Both reset the shared LyricsModule first and tearDown clears the
 * bridge's stored state.
 */
package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import java.time.Duration;

import androidx.test.core.app.ApplicationProvider;

import com.eza.hyperglow.aod.AodLyricBridgeService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

import unnamed.AnimationEndListener;
import unnamed.AodStateBridge;
import unnamed.AppProcessState;
import unnamed.BriefStateEvent;
import unnamed.CompiledCustomization;
import unnamed.LyricSnapshot;
import unnamed.LyricsBinder;
import unnamed.LyricsModule;
import unnamed.SessionListener;
import unnamed.StateSnapshot;
import unnamed.AodStatePublication;
import unnamed.DefaultConfig;
import unnamed.LyricClient;

/** The module's bridge client binds the app's real bridge and takes only valid payloads. */
@RunWith(RobolectricTestRunner.class)
public class ModuleBridgeTest {
    /**
     * A 64-character lowercase hex checksum; the test sends it uppercased to show the client
     * rejects that form.
     */
    private static final String HASH = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    private LyricClient client;

    @After
    public void tearDown() {
        // Only the first test binds, so client stays null in the second.
        if (client != null) {
            client.unbind();
        }
        // Cleared under the bridge's lock, so no later test gets this configuration or state
        // replayed.
        synchronized (AodStateBridge.lock) {
            AodStateBridge.configuration = null;
            AodStateBridge.state = null;
        }
        AppProcessState.unregisterCallbacks();
        // Resets ShadowBinder's static calling identity between tests.
        ShadowBinder.reset();
    }

    /**
     * A protocol-3 configuration for user 0 carrying the given revision, checksum and JSON
     * payload.
     */
    private static Bundle config(long revision, String hash, String json) {
        Bundle bundle = new Bundle();
        bundle.putInt("protocol", 3);
        bundle.putInt("userId", 0);
        bundle.putLong("revision", revision);
        bundle.putString("hash", hash);
        bundle.putString("json", json);
        return bundle;
    }

    /**
     * A visible keepalive for revision 7 under the given protocol, so one state can be sent once
     * with a protocol the client takes and once with one it refuses.
     */
    private static AodStatePublication keepalive(int protocol, long stamp) {
        Bundle state = new Bundle();
        state.putString("kind", "keepalive");
        state.putLong("stamp", stamp);
        state.putBoolean("visible", true);
        AodStatePublication publication = new AodStatePublication();
        publication.envelope = new StateSnapshot(protocol, 0, 7L, state);
        return publication;
    }

    @Test
    public void clientTakesValidPayloadsFromTheAppBridgeAndRejectsBadOnes() {
        Application app = ApplicationProvider.getApplicationContext();
        AodLyricBridgeService service = Robolectric.buildService(AodLyricBridgeService.class).create().get();
        IBinder bridge = service.onBind(new Intent().setComponent(LyricClient.BRIDGE_COMPONENT));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LyricClient.BRIDGE_COMPONENT), LyricClient.BRIDGE_COMPONENT, bridge);
        // In-process calls come from this uid, which plays SystemUI here.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), "com.android.systemui");
        // Compiling the fallback document gives a revision and hash that match its own JSON, so
        // this configuration is acceptable.
        CompiledCustomization compiled = DefaultConfig.compile(DefaultConfig.fallback());
        // Only this test's configuration is replayed: no state from an earlier test.
        AodStateBridge.state = null;
        // Published before the binder attaches, so the registration below replays it.
        AodStateBridge.publishConfiguration(config(compiled.revision, compiled.hash,
                DefaultConfig.json.encodeToString(CompiledCustomization.Companion.serializer(), compiled)));

        // The module's binder binds the bridge as the process's user; its client hands payloads to
        // DispatchLambda 23 (configurations) and 24 (states).
        LyricsBinder binder = LyricsModule.INSTANCE;
        // Earlier tests in this sandbox may have bound it already: start from an unbound binder.
        binder.client.unbind();
        binder.bindStarted = false;
        // No user override, so the binder binds as the process's user; reset then drops any
        // customization left from before.
        binder.userOverride = null;
        binder.reset();
        client = binder.client;
        List<CompiledCustomization> customizations = new ArrayList<>();
        SessionListener listener = new SessionListener() {
            @Override
            public void onCustomization(CompiledCustomization customization) {
                customizations.add(customization);
            }

            @Override
            public void onProjection(LyricSnapshot projection) {
            }

            @Override
            public void onProjectionExpired() {
            }
        };
        binder.attach(listener, app);
        // Binding and the replay run as posted work, so the main looper is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();

        // The registration replays the stored configuration, which onConfig accepts.
        assertEquals(1, customizations.size());
        assertEquals(compiled.hash, customizations.get(0).hash);

        // An uppercase checksum and a state of another protocol are rejected by the client; a
        // keepalive reaches commitUpdate, which drops it: no state of its revision is held.
        AodStateBridge.publishConfiguration(config(8L, HASH.toUpperCase(), "{}"));
        // Protocol 2 is refused by the client, so the binder never sees it.
        AodStateBridge.publishState(keepalive(2, 5L));
        AodStateBridge.publishState(keepalive(3, 6L));
        shadowOf(Looper.getMainLooper()).idle();
        // Still one: the uppercase-checksum configuration never reached onCustomization.
        assertEquals(1, customizations.size());
        // The message names the keepalive's revision 7 and held=-1, showing no state of that
        // revision was held for it to refresh.
        assertEquals("keepalive revision=7 held=-1", binder.lastRejectMessage);
        binder.detach(listener);
    }
    /** A brief state of revision 7 (visible, playing) stamped at the given elapsed time. */
    private static BriefStateEvent brief(long stamp) {
        BriefStateEvent event = new BriefStateEvent();
        event.revision = 7L;
        event.stamp = stamp;
        event.active = true;
        event.visible = true;
        return event;
    }

    @Test
    public void projectionStaleForOverFiveSecondsIsDropped() {
        LyricsBinder binder = LyricsModule.INSTANCE;
        long[] now = {3000L};
        AnimationEndListener clock = binder.elapsedClock;
        // Replaces the elapsed clock with one that reads now[0], so the test sets the time; the
        // original is put back at the end.
        binder.elapsedClock = () -> now[0];
        List<String> events = new ArrayList<>();
        SessionListener listener = new SessionListener() {
            @Override
            public void onCustomization(CompiledCustomization customization) {
            }

            @Override
            public void onProjection(LyricSnapshot projection) {
                events.add("projection");
            }

            @Override
            public void onProjectionExpired() {
                events.add("expired");
            }
        };
        // Null context: attach registers the listener without binding, so states are fed in by
        // hand.
        binder.reset();
        // Without a host context the binder does not bind; it still takes states (DispatchLambda 24).
        binder.attach(listener, null);
        // A brief stamped 1000 becomes the current projection, and the listener records
        // "projection".
        binder.client.stateConsumer.accept(brief(1000L));
        LyricSnapshot stale = binder.currentProjection();
        assertEquals(1000L, stale.updatedAtElapsedMs);

        // Exactly 5 s old is still current.
        binder.expireStaleProjection(6000L);
        assertSame(stale, binder.currentProjection());

        // At 6001 it is 5001 ms old; idling the looper 3001 ms runs the binder's delayed expiry,
        // which clears the projection and fires onProjectionExpired.
        now[0] = 6001L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001L));
        assertNull(binder.currentProjection());
        assertEquals(List.of("projection", "expired"), events);
        binder.detach(listener);
        binder.elapsedClock = clock;
    }
}
