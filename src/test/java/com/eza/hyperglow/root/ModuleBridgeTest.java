package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;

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

import unnamed.AodStateBridge;
import unnamed.CompiledCustomization;
import unnamed.LyricSnapshot;
import unnamed.LyricsBinder;
import unnamed.LyricsModule;
import unnamed.SessionListener;
import unnamed.AodStateEnvelope;
import unnamed.AodStatePublication;
import unnamed.Config;
import unnamed.LyricClient;
import unnamed.ResetStateEvent;
import unnamed.StateSnapshot2;

/** M2: the module's bridge client binds the app's real bridge and takes only valid payloads. */
@RunWith(RobolectricTestRunner.class)
public class ModuleBridgeTest {
    private static final String HASH = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    private final List<Config> configs = new ArrayList<>();
    private final List<StateSnapshot2> states = new ArrayList<>();
    private LyricClient client;

    @After
    public void tearDown() {
        if (client != null) {
            client.unbind();
        }
        synchronized (AodStateBridge.lock) {
            AodStateBridge.configuration = null;
            AodStateBridge.state = null;
        }
        ShadowBinder.reset();
    }

    private static Bundle config(long revision, String hash) {
        Bundle bundle = new Bundle();
        bundle.putInt("protocol", 3);
        bundle.putInt("userId", 0);
        bundle.putLong("revision", revision);
        bundle.putString("hash", hash);
        bundle.putString("json", "{\"revision\":" + revision + "}");
        return bundle;
    }

    private static AodStatePublication keepalive(int protocol, long stamp) {
        Bundle state = new Bundle();
        state.putString("kind", "keepalive");
        state.putLong("stamp", stamp);
        state.putBoolean("visible", true);
        AodStatePublication publication = new AodStatePublication();
        publication.envelope = new AodStateEnvelope(protocol, 0, 7L, state);
        return publication;
    }

    @Test
    public void clientTakesValidPayloadsFromTheAppBridgeAndRejectsBadOnes() {
        Application app = ApplicationProvider.getApplicationContext();
        AodLyricBridgeService service = Robolectric.buildService(AodLyricBridgeService.class).create().get();
        IBinder binder = service.onBind(new Intent().setComponent(LyricClient.BRIDGE_COMPONENT));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LyricClient.BRIDGE_COMPONENT), LyricClient.BRIDGE_COMPONENT, binder);
        // In-process calls come from this uid, which plays SystemUI here.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), "com.android.systemui");
        AodStateBridge.publishConfiguration(config(7L, HASH));

        client = new LyricClient(new Handler(Looper.getMainLooper()), configs::add, states::add);
        client.context = app;
        client.userHandle = UserHandle.getUserHandleForUid(0);
        client.userId = 0;
        client.bind();
        shadowOf(Looper.getMainLooper()).idle();

        // The registration replays the stored configuration.
        assertEquals(1, configs.size());
        assertEquals(7L, configs.get(0).revision);

        // An uppercase checksum and a state of another protocol are rejected; a keepalive passes.
        AodStateBridge.publishConfiguration(config(8L, HASH.toUpperCase()));
        AodStateBridge.publishState(keepalive(2, 5L));
        AodStateBridge.publishState(keepalive(3, 6L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, configs.size());
        assertEquals(1, states.size());
        assertTrue(states.get(0) instanceof ResetStateEvent);
        assertEquals(6L, ((ResetStateEvent) states.get(0)).stamp);
    }
    /** A visible, playing projection of revision 7 stamped at the given elapsed time. */
    private static LyricSnapshot projection(long updatedAtMs) {
        return new LyricSnapshot(7L, 0, 0L, updatedAtMs, true, true, false, false, false, false, false, false, null,
                0L, false, false, null, 0f, 0L, 0f, 0f, 0f, 0f, 0f, 0f, null, 0L, null, null, null, null, false, false,
                0L, 0L, 0L, 0L, 0L, 0f, null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
                null, false, null, null, false, 0, -1, -1);
    }

    @Test
    public void projectionStaleForOverFiveSecondsIsDropped() {
        LyricsBinder binder = LyricsModule.INSTANCE;
        long[] now = {3000L};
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
        // Without a host context the binder does not bind; it still tracks its projection.
        binder.attach(listener, null);
        LyricSnapshot stale = projection(1000L);
        binder.projection = stale;
        binder.scheduleExpiry(stale);

        // Exactly 5 s old is still current.
        binder.expireStaleProjection(6000L);
        assertSame(stale, binder.currentProjection());

        now[0] = 6001L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001L));
        assertNull(binder.currentProjection());
        assertEquals(List.of("expired"), events);
        binder.detach(listener);
    }
}
