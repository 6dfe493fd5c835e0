/*
 * Keeps one shared broadcast state in static fields, guarded by the instance lock that the three
 * public methods take. publish turns a projected state into a full message with the next revision,
 * unless continuesLast finds it is only the previous state advanced in time. send then records the
 * message as the last full state and clears the paused flag. refreshEnvironment and
 * publishPlayback only restate that last full state, under its revision and user with a fresh
 * stamp, so neither sends anything until a full state has been published.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Publishes the projected AOD states to SystemUI: each state becomes a full state message under a
 * new revision (AodStateCodec gives its Bundle) and goes out through AodStateBridge to every
 * registered callback. Between states, refreshEnvironment sends keepalives for the last one, so
 * the module does not drop a projection that is only waiting for its next line.
 */
public final class StateBroadcaster {
    public static final StateBroadcaster INSTANCE = new StateBroadcaster();

    /** The last message sent: a FullStateEvent, a ResetStateEvent keepalive, or null. */
    public static StateSnapshot2 lastEvent;

    /**
     * Source of the revision, user and flags that keepalives and brief states repeat; it stays
     * null until the first publish actually sends.
     */
    private static FullStateEvent lastFull;
    /** The projected state the last full state was sent for. */
    private static AodDisplayState lastState;
    /** Set while the producer has paused the track of the last full state (a brief state said so). */
    private static boolean paused;
    /**
     * Pre-incremented for each full state, so the first one is revision 1; keepalives and brief
     * states reuse it and never advance it.
     */
    private static long revision;
    private static long lastStamp;

    private StateBroadcaster() {
    }

    /** A stamp on the device's elapsed clock that is later than every earlier one. */
    private static long nextStamp() {
        // Strictly increasing even for two calls in one millisecond or a lower clock reading. With
        // lastStamp 1000, a clock of 1000 gives 1001 and a clock of 1500 gives 1500.
        lastStamp = Math.max(lastStamp + 1L, SystemClock.elapsedRealtime());
        return lastStamp;
    }

    /**
     * Sends the state as a new full state, unless it only continues the last one: the same state
     * further along at the same speed, which the module extrapolates itself.
     */
    public synchronized void publish(AodDisplayState state) {
        // A continuation sends nothing and leaves revision, lastState and lastFull untouched, so
        // the next comparison is still against the last state actually sent.
        if (continuesLast(state)) {
            return;
        }
        FullStateEvent event = new FullStateEvent();
        event.revision = ++revision;
        event.user = state.userId;
        event.stamp = nextStamp();
        event.visible = state.visible;
        event.active = state.playbackActive;
        event.elapsed = state.sampledAtElapsedMs;
        event.details = wire(state);
        // Recorded before send, so continuesLast compares later states with this one.
        lastState = state;
        send(event, new StateSnapshot(StateLookup.STATE_PROTOCOL, state.userId, event.revision,
                AodStateCodec.encode(event)));
    }

    /**
     * Sends a keepalive for the last full state when it was published for {@code userId}; the
     * keepalive carries the device's elapsed time of this refresh.
     */
    public synchronized void refreshEnvironment(DeviceState device, int userId) {
        FullStateEvent full = lastFull;
        // Either nothing has been published yet, or the last full state belongs to another user.
        if (full == null || full.user != userId) {
            return;
        }
        ResetStateEvent keepalive = new ResetStateEvent();
        keepalive.revision = full.revision;
        keepalive.user = userId;
        keepalive.stamp = nextStamp();
        keepalive.visible = full.visible;
        // A paused track is reported inactive even though the full state said active.
        keepalive.active = full.active && !paused;
        keepalive.elapsed = device.elapsedMs;
        android.os.Bundle bundle = AodStateCodec.header("keepalive", keepalive.stamp, keepalive.visible,
                keepalive.active, keepalive.elapsed);
        lastEvent = keepalive;
        // The stored state stays the full one, so a callback registering later gets the state itself.
        AodStateBridge.sendState(new StateSnapshot(StateLookup.STATE_PROTOCOL, userId, full.revision, bundle));
    }

    /**
     * Sends a brief state when the producer pauses or resumes the track of the last full state: the
     * same revision under a new stamp, with the playback flag and no display details.
     */
    public synchronized void publishPlayback(boolean playing) {
        FullStateEvent full = lastFull;
        // Acts only on a change: a resume needs paused set, and a pause needs paused clear and an
        // active full state. Example: right after a fresh full state paused is false, so
        // publishPlayback(true) returns and publishPlayback(false) sends a pause.
        if (full == null || paused != playing || (!playing && !full.active)) {
            return;
        }
        paused = !playing;
        BriefStateEvent brief = new BriefStateEvent();
        brief.revision = full.revision;
        brief.user = full.user;
        brief.stamp = nextStamp();
        brief.active = playing;
        brief.paused = !playing;
        brief.visible = full.visible;
        // Unlike a keepalive, which carries the device's elapsed time, a brief state samples the
        // clock at the moment of sending.
        brief.elapsed = SystemClock.elapsedRealtime();
        android.os.Bundle bundle = AodStateCodec.header("brief", brief.stamp, brief.visible, brief.active, brief.elapsed);
        bundle.putBoolean("paused", brief.paused);
        lastEvent = brief;
        AodStateBridge.sendState(new StateSnapshot(StateLookup.STATE_PROTOCOL, full.user, full.revision, bundle));
    }

    private static boolean continuesLast(AodDisplayState state) {
        AodDisplayState before = lastState;
        // Without a previous full state there is nothing to continue.
        if (lastFull == null || before == null) {
            return false;
        }
        // Every field but the position and its sample time kept from the state (mask2 bits 4 and 8 clear).
        AodDisplayState moved = AodDisplayState.copy(state, false, false, 0, 0L, null, 0L, null, 0.0f, 0L, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, 0L, 0L, 0L, before.positionMs,
                before.sampledAtElapsedMs, 0.0f, null, null, null, null, null, 0, null, null, null, null, null, null,
                null, null, null, null, -1, ~12);
        // An inactive previous state is expected to stand still: the expected position stays at
        // its own, so any movement beyond the tolerance is sent as a new state.
        float speed = before.playbackActive ? before.speed : 0.0f;
        // Example: before is at 10000 ms, sampled at 5000 ms, speed 1.0. A state sampled at 7000
        // ms expects 12000, so 12100 continues and 12300 does not; the cast truncates toward zero.
        long expected = before.positionMs + (long) ((state.sampledAtElapsedMs - before.sampledAtElapsedMs) * speed);
        return moved.equals(before) && Math.abs(state.positionMs - expected) <= POSITION_TOLERANCE_MS;
    }

    /** The projected state as it goes over the wire (the canvas padding in dp and its plain percents stay 0). */
    static AodStateWireSnapshot wire(AodDisplayState s) {
        return new AodStateWireSnapshot(s.trackGeneration, s.aodEnabled, s.lockscreenEnabled, s.seamlessTransitionEnabled,
                s.positionFollowingEnabled, s.burnInPattern, s.burnInIntervalMs, s.suppressStockAodContent,
                s.aodRotateWithDevice, s.aodRotationMode, s.aodCanvasAnchor, s.aodRotationSettleMs,
                s.aodCanvasAnchorLandscape, s.aodLandscapeTextScale, 0, 0f, 0f, s.aodCanvasPaddingPortraitXPercent,
                s.aodCanvasPaddingPortraitYPercent, s.aodCanvasPaddingLandscapeXPercent, s.aodCanvasPaddingLandscapeYPercent,
                s.secondLine, s.original, s.romanized, s.translated, s.metadata, s.alignedRight, s.lineLevelSync,
                s.lineStartMs, s.lineEndMs, s.durationMs, s.positionMs, s.sampledAtElapsedMs, s.speed, s.words, s.ruby,
                s.layoutGroups, s.weight, s.textSizeMode, s.textSizeCustom, s.secondaryMode, s.animationMode, s.glowMode,
                s.motionMode, s.lineSyncFillMode, s.overflowMode, s.transitionMode, s.fontFamily, s.alignmentMode,
                s.metadataVisible, s.metadataAnchor, s.metadataLayout, s.adaptiveSectioning, s.sourceRowOrdinal);
    }

    /** How far a position may stray from the extrapolated one and still count as the same state. */
    public static final long POSITION_TOLERANCE_MS = 250L;

    /**
     * Called only from publish, so it runs under the same lock; lastEvent and lastFull are set
     * before the bridge publishes.
     */
    private static void send(FullStateEvent event, StateSnapshot envelope) {
        lastEvent = event;
        lastFull = event;
        // A new full state is not paused: a pause of its track comes after it, as a brief state.
        paused = false;
        AodStatePublication publication = new AodStatePublication();
        publication.message = event;
        publication.envelope = envelope;
        AodStateBridge.publishState(publication);
    }
}
