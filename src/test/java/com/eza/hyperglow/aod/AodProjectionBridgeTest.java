/*
 * Drives AodLyricBridgeService through the raw IBinder it returns from onBind, with the caller
 * made to look like the SystemUI package. Each test builds request Parcels with transact:
 * transaction 1 registers a callback binder, 5 sends the producer's line-synced document and 4
 * sends producer states. Published AOD states come back either to StateCallback as transaction 1
 * or, in the pause test, through LyricsModule's own binding of the bridge. Singletons outlive a
 * single service instance, so tearDown clears DocumentStore, LyricsSource, AodStateBridge and
 * AppProcessState, and resets the shadow calling uid, before the next test builds a fresh service.
 */
package com.eza.hyperglow.aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBinder;

import unnamed.ActionButton;
import unnamed.AodStateBridge;
import unnamed.AppProcessState;
import unnamed.DocumentStore;
import unnamed.LyricClient;
import unnamed.LyricSnapshot;
import unnamed.LyricsBinder;
import unnamed.LyricsModule;
import unnamed.SessionListener;
import unnamed.FullStateEvent;
import unnamed.LyricsSource;
import unnamed.StateLookup;
import unnamed.StateSnapshot2;

/** The lyrics producer's states go through the bridge service and reach SystemUI as AOD states. */
@RunWith(RobolectricTestRunner.class)
public class AodProjectionBridgeTest {
    /**
     * Written by transact as the interface token at the head of every request Parcel, before the
     * argument.
     */
    private static final String BRIDGE = "com.eza.hyperglow.aod.IAodLyricBridge";

    private ServiceController<AodLyricBridgeService> controller;
    private IBinder bridge;

    /** SystemUI's callback: keeps the state Bundles (transaction 1) it receives, from any thread. */
    private static final class StateCallback extends Binder {
        /**
         * Guarded by its own monitor because onTransact may run on a binder thread while await
         * reads the list on the test thread; notifyAll wakes a waiting await as soon as a Bundle
         * is added.
         */
        final List<Bundle> states = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The token is consumed before the argument is read. The Bundle uses the nullable
            // layout: an int flag, where 0 means null, followed by the Bundle itself.
            data.enforceInterface("com.eza.hyperglow.aod.IAodLyricCallback");
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            // Every code is read and answered with true, but only code 1 is recorded.
            if (code == 1) {
                synchronized (states) {
                    states.add(bundle);
                    states.notifyAll();
                }
            }
            return true;
        }

        /** The first state Bundle whose state shows {@code original}, waiting up to timeoutMs. */
        Bundle await(String original, long timeoutMs) throws InterruptedException {
            // Each pass rescans the whole list, because the matching state may already have
            // arrived before await was called.
            long end = System.currentTimeMillis() + timeoutMs;
            synchronized (states) {
                while (System.currentTimeMillis() < end) {
                    for (Bundle state : states) {
                        // The match compares the "original" string inside the nested "state"
                        // Bundle, so await returns the first published state whose current line
                        // equals the text passed in.
                        if (original.equals(state.getBundle("state").getString("original"))) {
                            return state;
                        }
                    }
                    // The timed wait releases the monitor so onTransact can add states. The 100 ms
                    // bound keeps rechecks coming near the deadline even when no notify arrives;
                    // null is returned once the time is up.
                    states.wait(100L);
                }
                return null;
            }
        }
    }

    @Before
    public void setUp() {
        // create() runs onCreate; the binder returned by onBind is the one every transact call
        // writes to.
        controller = Robolectric.buildService(AodLyricBridgeService.class).create();
        AodLyricBridgeService service = controller.get();
        bridge = service.onBind(new Intent(service, AodLyricBridgeService.class));
        // Both steps are needed before the first transact: uid 10_123 is mapped to the SystemUI
        // package and then made the calling uid the service sees.
        shadowOf(service.getPackageManager()).setPackagesForUid(10_123, "com.android.systemui");
        ShadowBinder.setCallingUid(10_123);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // The stored document would start the next service's lyrics job (a null state restarts it).
        DocumentStore.INSTANCE.clear();
        // Clears the static producer snapshot so that olderStampOfTheSameGenerationIsRejected and
        // later tests start without one.
        LyricsSource.snapshots.setValue(null);
        // The static bridge state is cleared while holding AodStateBridge.lock.
        synchronized (AodStateBridge.lock) {
            AodStateBridge.state = null;
        }
        AppProcessState.unregisterCallbacks();
        AppProcessState.forgetSavedSettings();
        // Restores the default calling uid that setUp replaced.
        ShadowBinder.reset();
    }

    /**
     * Writes the token, then either the strong binder (callback registration) or a 1 non-null flag
     * followed by the Bundle. The binder wins if both are set. setDataPosition(0) rewinds the
     * Parcel so the service reads from the token. The reply Parcel is never read, and the test
     * fails if transact returns false.
     */
    private void transact(int code, Arg argument) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(BRIDGE);
        if (argument.binder != null) {
            data.writeStrongBinder(argument.binder);
        } else {
            data.writeInt(1);
            argument.bundle.writeToParcel(data, 0);
        }
        data.setDataPosition(0);
        assertTrue(bridge.transact(code, data, Parcel.obtain(), 0));
        data.recycle();
    }

    private static final class Arg {
        IBinder binder;
        Bundle bundle;
    }

    /**
     * One LEAD row. Translation and romanization are derived from text; for example "The line
     * after" gives "The line after (translated)" and "The line after (romanized)". textEndMs
     * equals endMs, and the words, ruby and layoutGroups lists are empty.
     */
    private static Bundle row(long startMs, long endMs, String text) {
        Bundle row = new Bundle();
        row.putString("translation", text + " (translated)");
        row.putString("romanization", text + " (romanized)");
        row.putLong("startMs", startMs);
        row.putLong("endMs", endMs);
        row.putString("kind", "LEAD");
        row.putLong("textEndMs", endMs);
        row.putString("text", text);
        row.putParcelableArrayList("words", new ArrayList<>());
        row.putParcelableArrayList("ruby", new ArrayList<>());
        row.putParcelableArrayList("layoutGroups", new ArrayList<>());
        return row;
    }

    /** The producer's line-synced document for the track (transaction 5). */
    private static Bundle producerDocument(String session, int generation) {
        Bundle b = new Bundle();
        b.putString("producerId", session);
        b.putInt("generation", generation);
        b.putString("trackUri", "spotify:track:4uLU6hMCjMI75M1A2tKUQC");
        b.putString("type", "Line");
        b.putLong("durationMs", 200_000L);
        b.putParcelableArrayList("rows", new ArrayList<>(java.util.Arrays.asList(
                row(29_000L, 33_000L, "Hello from the lyrics"), row(33_000L, 36_000L, "The line after"))));
        return b;
    }

    /** A producer state as the producer sends it (transaction 4). */
    private static Bundle producerState(String session, String title, int generation, long stamp) {
        // A rate of 1.0f stands for playing; the pause test passes 0.0f through the five-argument
        // overload.
        return producerState(session, title, generation, stamp, 1.0f);
    }

    private static Bundle producerState(String session, String title, int generation, long stamp, float playbackRate) {
        Bundle b = new Bundle();
        b.putInt("kind", 1);
        b.putString("trackId", session);
        b.putInt("version", generation);
        b.putLong("stamp", stamp);
        b.putString("state", "ready");
        b.putString("uri", "spotify:track:4uLU6hMCjMI75M1A2tKUQC");
        b.putString("title", title);
        b.putString("artist", "The Artist");
        b.putString("lyricsMain", "A line without timing");
        b.putLong("positionMs", 30_000L);
        b.putLong("durationMs", 200_000L);
        // receivedAt is read from SystemClock.elapsedRealtime, the clock Robolectric controls, at
        // the moment the Bundle is built.
        b.putLong("receivedAt", SystemClock.elapsedRealtime());
        b.putFloat("playbackRate", playbackRate);
        b.putBoolean("synced", true);
        return b;
    }

    @Test
    public void producerStateReachesSystemUiAsAnAodStateTheModuleDecodes() throws Exception {
        StateCallback callback = new StateCallback();
        Arg register = new Arg();
        register.binder = callback;
        // The callback is registered first so that it is already listening when the state that
        // follows the document is published.
        transact(1, register);

        // nanoTime makes the session and the title unique per run, so a state left over from
        // another test cannot satisfy the checks.
        String session = "session-" + System.nanoTime();
        Arg document = new Arg();
        document.bundle = producerDocument(session, 3);
        transact(5, document);
        String title = "Song " + System.nanoTime();
        Arg state = new Arg();
        state.bundle = producerState(session, title, 3, 1L);
        transact(4, state);

        // The current line of the document, at the producer's position (30 s).
        Bundle received = callback.await("Hello from the lyrics", 10_000L);
        assertNotNull("no AOD state published", received);
        // The module's client: envelope, then the state check and decode.
        StateSnapshot2 decoded = StateLookup.inspect(ActionButton.decodeState(received)).state();
        assertTrue(String.valueOf(decoded), decoded instanceof FullStateEvent);
        FullStateEvent full = (FullStateEvent) decoded;
        assertTrue(full.visible && full.active);
        // 29 000 is the startMs of the first row, the row that contains the 30 000 ms position.
        assertEquals(29_000L, full.details.lineStartMs);
        assertEquals(200_000L, full.details.durationMs);
        // The title is unique per run, so finding it in metadata shows this state came from this
        // test's producer state.
        assertTrue(full.details.metadata, full.details.metadata.contains(title));
        // The "Translation" and "Transliteration" modes draw these slots.
        assertEquals("Hello from the lyrics (translated)", full.details.translated);
        assertEquals("Hello from the lyrics (romanized)", full.details.romanized);
    }

    @Test
    public void producerPauseReachesTheModuleAsABriefState() throws Exception {
        // The module's binder binds this bridge as SystemUI's client does.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LyricClient.BRIDGE_COMPONENT), LyricClient.BRIDGE_COMPONENT, bridge);
        LyricsBinder binder = LyricsModule.INSTANCE;
        // LyricsModule is a singleton that may already be bound. Unbinding, idling, clearing
        // bindStarted and reset() let attach bind afresh to the bridge binder that the shadow maps
        // to BRIDGE_COMPONENT.
        binder.client.unbind();
        // Robolectric reports the unbind as a disconnect: let it pass before binding again.
        shadowOf(Looper.getMainLooper()).idle();
        binder.bindStarted = false;
        binder.reset();
        SessionListener listener = AppProcessState.ignoringListener();
        binder.attach(listener, app);
        try {
            String session = "session-" + System.nanoTime();
            Arg document = new Arg();
            document.bundle = producerDocument(session, 4);
            transact(5, document);
            Arg playing = new Arg();
            playing.bundle = producerState(session, "Song", 4, 1L);
            transact(4, playing);
            // The module's projection carries the translation in the slot the "Translation" mode draws.
            assertTrue(awaitProjection(binder, p -> p.playbackActive && "Hello from the lyrics".equals(p.original)
                    && "Hello from the lyrics (translated)".equals(p.translated)));

            Arg paused = new Arg();
            // Stamps rise 1, 2, 3 within generation 4, so none of the three states is dropped as
            // older; the rate of 0.0f marks this one as paused.
            paused.bundle = producerState(session, "Song", 4, 2L, 0.0f);
            transact(4, paused);
            assertTrue("the pause reached commitUpdate",
                    awaitProjection(binder, p -> !p.playbackActive && p.pauseRetentionEligible));
            Arg resumed = new Arg();
            resumed.bundle = producerState(session, "Song", 4, 3L);
            transact(4, resumed);
            assertTrue("the resume reached commitUpdate", awaitProjection(binder, p -> p.playbackActive));
        } finally {
            // Undone in the same order as the setup so the shared LyricsModule is left unbound and
            // reset for other tests.
            binder.detach(listener);
            binder.client.unbind();
            shadowOf(Looper.getMainLooper()).idle();
            binder.bindStarted = false;
            binder.reset();
        }
    }

    /** Runs SystemUI's main thread until the module's projection matches, up to 10 s. */
    private static boolean awaitProjection(LyricsBinder binder, java.util.function.Predicate<LyricSnapshot> match)
            throws InterruptedException {
        // Each pass idles the main looper, because the module's projection is updated from work
        // posted there, then polls every 50 ms. It returns false after 10 s so that the assertTrue
        // calling it reports the failure.
        long end = System.currentTimeMillis() + 10_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            LyricSnapshot projection = binder.currentProjection();
            if (projection != null && match.test(projection)) {
                return true;
            }
            Thread.sleep(50L);
        }
        return false;
    }

    @Test
    public void olderStampOfTheSameGenerationIsRejected() throws Exception {
        String session = "session-" + System.nanoTime();
        Arg first = new Arg();
        first.bundle = producerState(session, "Current", 7, 5L);
        transact(4, first);
        Arg stale = new Arg();
        stale.bundle = producerState(session, "Stale", 7, 4L);
        transact(4, stale);
        assertEquals("Current", LyricsSource.snapshots.getValue().title);
    }
}
