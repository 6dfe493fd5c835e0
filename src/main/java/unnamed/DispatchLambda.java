/*
 * Routes a single argument to one of many handlers, chosen by the dispatchId fixed at
 * construction, with the target object read from e. The heaviest path turns incoming lyrics state
 * events into snapshots or keepalives. It then filters them by user, revision and stamp while
 * holding the LyricsBinder lock, updates its projection and notifies the registered
 * SessionListeners. onConfig decodes a JSON customization payload, checks its revision and
 * checksum, normalizes the aod and lockscreen profiles, and applies the result under the same
 * lock. The other ids cover brightness, toasts, static flags, AOD text size edits, focus loss, a
 * long press and text-field key events. Most paths return Unit; the scheme cases return the
 * handler's result, and key handling returns a Boolean.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.Toast;

import com.eza.hyperglow.R;
import com.eza.hyperglow.ui.MainActivity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.Collections;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

/**
 * One function object that stands for many referenced functions; every call goes through invoke,
 * which switches on dispatchId.
 */
public final class DispatchLambda extends CallableReference implements UnaryLambda, SingleArgFunction {
    // selects which referenced function this instance stands for
    public final int dispatchId;

    /**
     * The first seven arguments go unchanged to CallableReference; ids 0 to 26 pick a named case
     * in invoke, and any other id falls to the key-event handler.
     */
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind,
            int dispatchId) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.dispatchId = dispatchId;
    }

    /**
     * Converts a StateEvent into a SnapshotUpdate or KeepaliveUpdate, then applies it to the
     * LyricsBinder held in e under that binder's lock. Returns null only for an unrecognized event
     * kind and Unit in every other case, including dropped or out-of-window events.
     */
    private final Object commitUpdate(Object o) {
        StateEvent event = (StateEvent) o;
        // Dereferencing the event makes a null argument fail here with NullPointerException,
        // before any state is read.
        event.getClass();
        LyricsBinder binder = (LyricsBinder) this.e;
        binder.getClass();
        // Both times must be non-negative for the event to count. With now = 3900, a timestamp of
        // 4900 passes (difference 1000) but 5000 is ignored (difference 1100); a past timestamp
        // always passes.
        long timestamp = event.getTimestamp();
        // The current time comes from invoking the binder's elapsedClock function on each call, so
        // the window is measured at arrival.
        long now = ((Number) binder.elapsedClock.invoke()).longValue();
        // events claiming to be more than a second ahead of the local clock are ignored
        if (timestamp >= 0L && now >= 0L && timestamp - now <= 1000L) {
            StateUpdate update;
            // A full event rebuilds the whole LyricSnapshot from the event itself plus its details
            // object.
            if (event instanceof FullStateEvent) {
                FullStateEvent full = (FullStateEvent) event;
                StateDetails details = StateDetails.of(full.details);
                long revision = full.revision;
                int user = full.user;
                long sessionId = details.sessionId;
                long stamp = full.stamp;
                boolean active = full.active;
                boolean ended = details.ended;
                boolean hasLyrics = details.hasLyrics;
                boolean synced = details.synced;
                boolean visible = full.visible;
                boolean translated = details.translated;
                String packageName = details.packageName;
                long duration = details.duration;
                boolean hasArtwork = details.hasArtwork;
                boolean explicit = details.explicit;
                String title = details.title;
                float speed = details.speed;
                long updatedAt = details.updatedAt;
                float scrollOffset = details.scrollOffset;
                float fontScale = details.fontScale;
                float lineSpacing = details.lineSpacing;
                float glowRadius = details.glowRadius;
                float glowIntensity = details.glowIntensity;
                float blurRadius = details.blurRadius;
                LyricsPayload pending = details.pending;
                LyricsBlock block;
                // A pending lyrics payload is copied into a fresh LyricsBlock; without one the
                // block stays null, and null is what LyricsBlock.toSecondLine receives.
                if (pending != null) {
                    int version = pending.version;
                    String blockTitle = pending.title;
                    String blockArtist = pending.artist;
                    String blockAlbum = pending.album;
                    boolean blockSynced = pending.synced;
                    long blockOffset = pending.offset;
                    long blockDuration = pending.duration;
                    Iterable blockLines = pending.lines;
                    // collectionSizeOrDefault returns the real size for a Collection and 10 for
                    // any other Iterable, so the list is presized without a second pass.
                    int blockLineCount = CollectionsKt.collectionSizeOrDefault(blockLines, 10);
                    ArrayList blockLineList = new ArrayList<>(blockLineCount);
                    for (LineMessage line : (Iterable<LineMessage>) blockLines) {
                        String text = line.text;
                        String translation = line.translation;
                        long start = line.start;
                        long end = line.end;
                        boolean background = line.background;
                        int index = line.index;
                        int voice = line.voice;
                        // Each wire line maps field for field to an AodStateWireWord, keeping the
                        // source order.
                        blockLineList.add(new AodStateWireWord(text, translation, start, end, background, index, voice));
                    }
                    Iterable blockSections = pending.sections;
                    int blockSectionCount = CollectionsKt.collectionSizeOrDefault(blockSections, 10);
                    ArrayList blockSectionList = new ArrayList<>(blockSectionCount);
                    for (SectionMessage section : (Iterable<SectionMessage>) blockSections) {
                        int start = section.start;
                        int end = section.end;
                        String label = section.label;
                        blockSectionList.add(new AodStateReading(start, end, label));
                    }
                    Iterable blockMarks = pending.marks;
                    int blockMarkCount = CollectionsKt.collectionSizeOrDefault(blockMarks, 10);
                    ArrayList blockMarkList = new ArrayList<>(blockMarkCount);
                    for (MarkMessage mark : (Iterable<MarkMessage>) blockMarks) {
                        int start = mark.start;
                        int end = mark.end;
                        String label = mark.label;
                        boolean accented = mark.accented;
                        double weight = mark.weight;
                        blockMarkList.add(new AodDisplayLayoutGroup(start, end, label, accented, weight));
                    }
                    // These dereferences reject a null title, artist or album with
                    // NullPointerException before the block is built.
                    blockTitle.getClass();
                    blockArtist.getClass();
                    blockAlbum.getClass();
                    block = new LyricsBlock();
                    block.title = blockTitle;
                    block.artist = blockArtist;
                    block.album = blockAlbum;
                    block.synced = blockSynced;
                    block.offset = blockOffset;
                    block.duration = blockDuration;
                    block.lines = blockLineList;
                    block.sections = blockSectionList;
                    block.marks = blockMarkList;
                    block.version = version;
                    // The store-store fence keeps the field writes above from being reordered
                    // after later stores, such as the one that publishes the block reference.
                    VarHandle.storeStoreFence();
                } else {
                    block = null;
                }
                long elapsed = full.elapsed;
                String artist = details.artist;
                String album = details.album;
                String albumArtist = details.albumArtist;
                String source = details.source;
                boolean liked = details.liked;
                boolean shuffled = details.shuffled;
                long bufferedPosition = details.bufferedPosition;
                long lineStart = details.lineStart;
                long lineEnd = details.lineEnd;
                long nextLineStart = details.nextLineStart;
                long seekTarget = details.seekTarget;
                float progress = details.progress;
                // The current lyric lines, sections and marks are converted the same way as the
                // pending block's, into separate lists.
                Iterable lines = details.lines;
                int lineCount = CollectionsKt.collectionSizeOrDefault(lines, 10);
                ArrayList lineList = new ArrayList<>(lineCount);
                for (LineMessage line : (Iterable<LineMessage>) lines) {
                    String text = line.text;
                    String translation = line.translation;
                    long start = line.start;
                    long end = line.end;
                    boolean background = line.background;
                    int index = line.index;
                    int voice = line.voice;
                    lineList.add(new AodStateWireWord(text, translation, start, end, background, index, voice));
                }
                Iterable sections = details.sections;
                int sectionCount = CollectionsKt.collectionSizeOrDefault(sections, 10);
                ArrayList sectionList = new ArrayList<>(sectionCount);
                for (SectionMessage section : (Iterable<SectionMessage>) sections) {
                    int start = section.start;
                    int end = section.end;
                    String label = section.label;
                    sectionList.add(new AodStateReading(start, end, label));
                }
                Iterable marks = details.marks;
                int markCount = CollectionsKt.collectionSizeOrDefault(marks, 10);
                ArrayList markList = new ArrayList<>(markCount);
                for (MarkMessage mark : (Iterable<MarkMessage>) marks) {
                    int start = mark.start;
                    int end = mark.end;
                    String label = mark.label;
                    boolean accented = mark.accented;
                    double weight = mark.weight;
                    markList.add(new AodDisplayLayoutGroup(start, end, label, accented, weight));
                }
                String lyricSource = details.lyricSource;
                String lyricId = details.lyricId;
                int lineIndex = details.lineIndex;
                String currentLine = details.currentLine;
                String currentTranslation = details.currentTranslation;
                String previousLine = details.previousLine;
                String nextLine = details.nextLine;
                String nextTranslation = details.nextTranslation;
                String romanization = details.romanization;
                String language = details.language;
                String provider = details.provider;
                String coverUri = details.coverUri;
                boolean instrumental = details.instrumental;
                String playerLabel = details.playerLabel;
                String mediaId = details.mediaId;
                int repeatMode = details.repeatMode;
                boolean remote = details.remote;
                // The fifth argument is true here and false in the brief branch, and the seventh
                // is false here where the brief branch passes its paused value. The remaining
                // details fields fill the other positions in order.
                LyricSnapshot snapshot = new LyricSnapshot(revision, user, sessionId, stamp, true, active, false, ended,
                        hasLyrics, synced, visible, translated, packageName, duration, hasArtwork, explicit, title, speed,
                        updatedAt, scrollOffset, fontScale, lineSpacing, glowRadius, glowIntensity, blurRadius, LyricsBlock.toSecondLine(block),
                        elapsed, artist, album, albumArtist, source, liked, shuffled, bufferedPosition, lineStart,
                        lineEnd, nextLineStart, seekTarget, progress, lineList, sectionList, markList, lyricSource,
                        lyricId, lineIndex, currentLine, currentTranslation, previousLine, nextLine, nextTranslation,
                        romanization, language, provider, coverUri, instrumental, playerLabel, mediaId, remote,
                        repeatMode, 16, 0);
                SnapshotUpdate snapshotUpdate = new SnapshotUpdate();
                update = snapshotUpdate;
                snapshotUpdate.snapshot = snapshot;
                VarHandle.storeStoreFence();
            } else if (event instanceof BriefStateEvent) {
                // A brief event carries only revision, user, stamp, active, paused, visible and
                // elapsed; every other snapshot field is passed as zero, false or null.
                BriefStateEvent brief = (BriefStateEvent) event;
                long revision = brief.revision;
                int user = brief.user;
                long stamp = brief.stamp;
                boolean active = brief.active;
                // Paused holds only when the event says paused and not active. For example,
                // paused=true with active=true gives false, and paused=true with active=false
                // gives true.
                boolean paused = brief.paused && !active;
                boolean visible = brief.visible;
                long elapsed = brief.elapsed;
                LyricSnapshot snapshot = new LyricSnapshot(revision, user, 0L, stamp, false, active, paused, false,
                        false, false, visible, false, null, 0L, false, false, null, 0.0F, 0L, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, null, elapsed, null, null, null, null, false, false, 0L, 0L, 0L, 0L, 0L, 0.0F,
                        null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, false,
                        null, null, false, 0, -134220012, 268435455);
                SnapshotUpdate snapshotUpdate = new SnapshotUpdate();
                update = snapshotUpdate;
                snapshotUpdate.snapshot = snapshot;
                VarHandle.storeStoreFence();
            } else {
                // Any other event kind is reported through ignoreUnknownKind and ends the call
                // with null, before the binder lock is taken.
                if (!(event instanceof ResetStateEvent)) {
                    PreconditionHelpers.ignoreUnknownKind();
                    return null;
                }
                // A reset event becomes a Keepalive holding only revision, stamp, visibility,
                // elapsed time, active flag and user.
                ResetStateEvent keepaliveEvent = (ResetStateEvent) event;
                long revision = keepaliveEvent.revision;
                long stamp = keepaliveEvent.stamp;
                boolean visible = keepaliveEvent.visible;
                long elapsed = keepaliveEvent.elapsed;
                boolean active = keepaliveEvent.active;
                int user = keepaliveEvent.user;
                Keepalive keepalive = new Keepalive();
                keepalive.revision = revision;
                keepalive.stamp = stamp;
                keepalive.visible = visible;
                keepalive.elapsed = elapsed;
                keepalive.active = active;
                keepalive.user = user;
                VarHandle.storeStoreFence();
                KeepaliveUpdate keepaliveUpdate = new KeepaliveUpdate();
                update = keepaliveUpdate;
                keepaliveUpdate.keepalive = keepalive;
                VarHandle.storeStoreFence();
            }
            // Every check and write below runs under the binder's monitor, so it is serialized
            // with onConfig's apply step, which locks the same object.
            synchronized (binder) {
                LyricsBinder target = binder;
                // When a user override is set, updates for any other user are dropped with a
                // diagnostic message; a null override accepts every user.
                Number expectedUser = target.userOverride;
                if (expectedUser != null && expectedUser.intValue() != update.getUser()) {
                    target.drop("user=" + update.getUser() + " expected=" + target.userOverride);
                } else if (update.getRevision() < target.heldRevision) {
                    target.drop("revision=" + update.getRevision() + " held=" + target.heldRevision);
                } else if (update.getRevision() == target.heldRevision && update.getStamp() <= target.heldStamp) {
                    target.drop("stamp=" + update.getStamp() + " held=" + target.heldStamp);
                } else if (update instanceof SnapshotUpdate) {
                    // The accepted snapshot's revision and updatedAtElapsedMs become the held
                    // values, so later events are compared against this one.
                    target.heldRevision = ((SnapshotUpdate) update).snapshot.revision;
                    target.heldStamp = ((SnapshotUpdate) update).snapshot.updatedAtElapsedMs;
                    LyricSnapshot previous = target.projection;
                    LyricSnapshot incoming = ((SnapshotUpdate) update).snapshot;
                    LyricSnapshot next;
                    // This branch applies only to an inactive, pause-retention-eligible snapshot
                    // with AOD disabled; it decides where the transport gap started.
                    if (!incoming.playbackActive && incoming.pauseRetentionEligible && !incoming.aodEnabled) {
                        // a pause that continues in the same session keeps the time it began
                        if (previous == null || previous.playbackActive || !previous.pauseRetentionEligible || previous.aodEnabled
                                || previous.trackGeneration != incoming.trackGeneration) {
                            // The previous projection counts only if it was also a retained pause
                            // with AOD off and the same trackGeneration; otherwise the gap
                            // restarts now.
                            previous = null;
                        }
                        long since;
                        if (previous != null) {
                            long previousSince = previous.transportGapStartedAtElapsedMs;
                            Long kept = previousSince;
                            // A stored start of zero or below counts as absent. With previous
                            // start 4800, the gap keeps 4800; with 0, it falls back to the
                            // incoming updatedAtElapsedMs, say 5200.
                            if (previousSince <= 0L) {
                                kept = null;
                            }
                            if (kept != null) {
                                since = kept;
                            } else {
                                since = incoming.updatedAtElapsedMs;
                            }
                        } else {
                            since = incoming.updatedAtElapsedMs;
                        }
                        // The computed gap start goes into the copy's third argument; the other
                        // arguments are the same constants the non-retaining copy uses.
                        next = LyricSnapshot.copy(incoming, 0L, since, false, false, false, 0L, 0L, 0L, -17,
                                268435455);
                    } else {
                        // Any snapshot outside the retained-pause case gets a gap start of 0.
                        next = LyricSnapshot.copy(incoming, 0L, 0L, false, false, false, 0L, 0L, 0L, -17, 268435455);
                    }
                    // The projection is always replaced. pendingProjection is set for an active
                    // snapshot, cleared for one that is inactive without retention or AOD, and
                    // otherwise left as it was.
                    target.projection = next;
                    boolean active = next.playbackActive;
                    if (active) {
                        target.pendingProjection = next;
                    } else if (!active && !next.pauseRetentionEligible && !next.aodEnabled) {
                        target.pendingProjection = null;
                    }
                    // The binder applies the snapshot itself before any listener sees it.
                    target.applySnapshot(next);
                    Set set = target.listeners.keySet();
                    set.getClass();
                    // toList copies the listener keys into a new list, so callbacks that add or
                    // remove listeners do not disturb this loop.
                    Iterator iterator = CollectionsKt.toList((Iterable) set).iterator();
                    while (iterator.hasNext()) {
                        ((SessionListener) iterator.next()).onSnapshot(next);
                    }
                } else {
                    // Only the two update kinds built above exist, so anything else throws
                    // UnmatchedCaseException.
                    if (!(update instanceof KeepaliveUpdate)) {
                        throw new UnmatchedCaseException();
                    }
                    long keepaliveRevision = ((KeepaliveUpdate) update).keepalive.revision;
                    long heldRevision = target.heldRevision;
                    // A keepalive must match the held revision exactly; unlike a snapshot it can
                    // never move the revision forward.
                    if (keepaliveRevision != heldRevision) {
                        target.drop("keepalive revision=" + ((KeepaliveUpdate) update).keepalive.revision + " held="
                                + heldRevision);
                    } else {
                        LyricSnapshot current = target.projection;
                        // A keepalive has nothing to refresh until a snapshot has set the
                        // projection, so it is dropped.
                        if (current == null) {
                            target.drop("keepalive with no snapshot");
                        } else {
                            // The keepalive advances the held stamp, so the earlier equal-revision
                            // check rejects any later update with a stamp no greater than this
                            // one.
                            target.heldStamp = ((KeepaliveUpdate) update).keepalive.stamp;
                            long stamp = ((KeepaliveUpdate) update).keepalive.stamp;
                            boolean visible = ((KeepaliveUpdate) update).keepalive.visible;
                            long elapsed = ((KeepaliveUpdate) update).keepalive.elapsed;
                            // Only the stamp, active flag, visibility and elapsed time come from
                            // the keepalive; every other field is kept from the current
                            // projection.
                            LyricSnapshot next = LyricSnapshot.copy(current, stamp, 0L,
                                    ((KeepaliveUpdate) update).keepalive.active, false, visible, elapsed, 0L, 0L,
                                    -134219977, 268435455);
                            target.projection = next;
                            // pendingProjection follows the previous projection's active flag, not
                            // the refreshed one.
                            if (current.playbackActive) {
                                target.pendingProjection = next;
                            }
                            target.applySnapshot(next);
                            Set set = target.listeners.keySet();
                            set.getClass();
                            Iterator iterator = CollectionsKt.toList((Iterable) set).iterator();
                            while (iterator.hasNext()) {
                                ((SessionListener) iterator.next()).onKeepalive(((KeepaliveUpdate) update).keepalive);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A long press becomes an anchor update only when AppUtils.l finds an AnchorHandle for
     * AnchorKey.local on the host. The offset is stored in a ContextMenuAnchor and an
     * AnchorUpdateJob is launched in the host's scope; otherwise the event has no effect.
     */
    private final void onAnchorEvent(LongPressEvent event) {
        long position = event.a;
        AnchorHost anchorHost = (AnchorHost) this.e;
        anchorHost.getClass();
        AnchorHandle anchorHandle = (AnchorHandle) AppUtils.l(anchorHost, AnchorKey.local);
        if (anchorHandle != null) {
            ContextMenuAnchor anchor = new ContextMenuAnchor();
            anchor.anchor = anchorHost;
            anchor.offset = position;
            VarHandle.storeStoreFence();
            ComposeAndStdlibHelpers.launch(anchorHost.z0(), null, new AnchorUpdateJob(anchorHost, position, anchorHandle, anchor, null), 3);
        }
    }

    /**
     * Gaining focus only calls S0 and leaves the map untouched. Losing focus launches an
     * InteractionEndJob for every value in G and for H when t is set, then always calls G.a() and
     * sets H to null.
     */
    private final void onFocusChanged(boolean z) {
        ClickableNodeBase node = (ClickableNodeBase) this.e;
        OpenAddressingMap stateMap = node.G;
        if (z) {
            node.S0();
            return;
        }
        if (node.t != null) {
            Object[] values = stateMap.c;
            long[] raw = stateMap.a;
            // The loop visits groups 0 to raw.length - 2 inclusive; with fewer than two words
            // nGroups is negative and no slot is visited.
            int nGroups = raw.length - 2;
            if (nGroups >= 0) {
                int i = 0;
                // walk the control bytes and visit every occupied slot
                while (true) {
                    long j2 = raw[i];
                    // Each long packs eight one-byte slot markers; a group whose masked test
                    // equals the constant is skipped without looking at its bytes.
                    if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                        // For every group before the last, ~(i - nGroups) is non-negative and the
                        // shift gives 0, so eight bytes are scanned. At i == nGroups, ~0 is -1 and
                        // the shift gives 1, so only seven are scanned.
                        int nBlocks = 8 - (~(i - nGroups) >>> 31);
                        for (int j3 = 0; j3 < nBlocks; j3++) {
                            // A marker byte below 128 marks a filled slot, whose value index is i
                            // * 8 + j3; for example, group 2, byte 5 is index 21.
                            if ((0xffL & j2) < 128L) {
                                InteractionHandle interaction = (InteractionHandle) values[(i << 3) + j3];
                                ComposeAndStdlibHelpers.launch(node.z0(), null, new InteractionEndJob(node, interaction, null, 0), 3);
                            }
                            // Shifting right by eight brings the next slot's marker into the low
                            // byte.
                            j2 >>= 8;
                        }
                        // A partial scan means the final group was just handled, so the loop ends
                        // here.
                        if (nBlocks != 8) {
                            break;
                        }
                    }
                    if (i == nGroups) {
                        break;
                    }
                    i++;
                }
            }
            InteractionHandle pending = node.H;
            if (pending != null) {
                ComposeAndStdlibHelpers.launch(node.z0(), null, new InteractionEndJob(node, pending, null, 1), 3);
            }
        }
        // These two steps run even when t is null, so both G and H are reset on every loss of
        // focus.
        stateMap.a();
        node.H = null;
    }

    /**
     * Passes the throwable to the ErrorSink in e and returns Unit, so the error does not propagate
     * further.
     */
    private final Object onError(Throwable th) {
        ((ErrorSink) this.e).report(th);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the value in a new BrightnessState and passes it to the static publish method; the
     * cast of e only checks the type and null.
     */
    private final Object onBrightness(long j) {
        ((BrightnessController) this.e).getClass();
        BrightnessState brightnessState = new BrightnessState();
        brightnessState.value = j;
        VarHandle.storeStoreFence();
        BrightnessController.publish(brightnessState);
        return Unit.INSTANCE;
    }

    /**
     * Picks the success or failure message by the flag; a duration of 1 is Toast.LENGTH_LONG.
     */
    private final Object onSystemUiRestart(boolean z) {
        Context context = (MainActivity) this.e;
        int i = MainActivity.DEFAULT_MODE;
        context.getClass();
        if (z) {
            Toast.makeText(context, context.getString(R.string.toast_systemui_restarted), 1).show();
        } else {
            Toast.makeText(context, context.getString(R.string.toast_systemui_restart_failed), 1).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets a clamped text size on every profile of the customization document while holding the
     * saver's lock. A disposed saver leaves the document unchanged and still returns Unit.
     */
    private final Object onAodSize(int i) {
        SettingsAutoSaver settingsAutoSaver = (SettingsAutoSaver) this.e;
        synchronized (settingsAutoSaver.lock) {
            if (!settingsAutoSaver.disposed) {
                MutableStateFlow document = settingsAutoSaver.documentFlow;
                CustomizationDocument customizationDocument = (CustomizationDocument) document.getValue();
                Map surfaces = ((CustomizationDocument) settingsAutoSaver.documentFlow.getValue()).profiles;
                // mapCapacity sizes the new map so it holds every profile without rehashing, and
                // LinkedHashMap keeps the original key order.
                int capacity = MapsKt.mapCapacity(surfaces.size());
                Map linkedHashMap = new LinkedHashMap<>(capacity);
                for (Object item : surfaces.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    Object key = entry.getKey();
                    Dimensions dimensions = (Dimensions) entry.getValue();
                    Transition textSizeSpec = dimensions.transition;
                    // The size is clamped to 150–600: 100 becomes 150, 700 becomes 600 and 320
                    // stays 320. The same value goes to every profile.
                    int size = RangesKt.coerceIn(i, 150, 600);
                    String fontName = textSizeSpec.style;
                    String fontPath = textSizeSpec.easing;
                    // A profile whose style or easing is null fails here with NullPointerException
                    // before any profile is written.
                    fontName.getClass();
                    fontPath.getClass();
                    linkedHashMap.put(key,
                            Dimensions.copy(dimensions, false, null, 0.0F, 0.0F, 0.0F, null, null,
                            new Transition(size, fontName, fontPath), null, null, false, 0, false, null, null, 0, 0,
                            false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0F, -129));
                }
                // The new document keeps everything from the value read at the start except the
                // rebuilt profile map. Setting it on the MutableStateFlow emits it to collectors.
                document.setValue(CustomizationDocument.copy(customizationDocument, linkedHashMap, 15));
                // The document is marked dirty only on this path, so a disposed saver never
                // schedules a save.
                SettingsAutoSaver.markDirty(settingsAutoSaver, true, true, 6);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes a static field, so the change applies to every DebugFlags user; the cast of e only
     * checks the type and null.
     */
    private final Object setLayoutEditEnabled(boolean z) {
        ((DebugFlags) this.e).getClass();
        DebugFlags.enabled = z;
        return Unit.INSTANCE;
    }

    /**
     * Like the other flag setters, this changes a static field shared by all users of RaiseFlags.
     */
    private final Object setRaiseEnabled(boolean z) {
        ((RaiseFlags) this.e).getClass();
        RaiseFlags.enabled = z;
        return Unit.INSTANCE;
    }

    /**
     * Sets the static EditorGestureFlags switch; the cast of e only checks the type and null.
     */
    private final Object setEditorGesturesEnabled(boolean z) {
        ((EditorGestureFlags) this.e).getClass();
        EditorGestureFlags.enabled = z;
        return Unit.INSTANCE;
    }

    /**
     * Accepts a config only after payload and user checks, a decode, a revision and checksum
     * match, version-2 normalization and a second match. Then it applies it to the LyricsBinder in
     * e. Any failed step leaves accepted null and changes nothing.
     */
    private final Object onConfig(Config config) {
        config.getClass();
        LyricsBinder lyricsBinder = (LyricsBinder) this.e;
        Integer expectedUser = lyricsBinder.userOverride;
        CompiledCustomization accepted = null;
        // A user override, when set, must equal the config's user; a null override accepts any
        // user.
        if (InternalUtilsKt.isValidPayload(config) && (expectedUser == null || config.user == expectedUser.intValue())) {
            Object decoded;
            // Decode errors of any kind are caught and turned into a failure result, which becomes
            // null below instead of propagating.
            try {
                Json json = DefaultConfig.json;
                String payload = config.payload;
                json.getClass();
                decoded = (CompiledCustomization) json.decodeFromString((DeserializationStrategy) CompiledCustomization.Companion.serializer(), payload);
            } catch (Throwable th) {
                decoded = StdlibHelpers.createFailure(th);
            }
            CompiledCustomization compiledCustomization = (CompiledCustomization) (decoded instanceof FailedResult ? null
                    : decoded);
            if (compiledCustomization != null) {
                String checksum = compiledCustomization.hash;
                long revision = compiledCustomization.revision;
                // The decoded revision and hash must equal the envelope's revision and checksum,
                // or the payload is ignored.
                if (revision == config.revision && Intrinsics.areEqual(checksum, config.checksum)) {
                    Set surfaces = SurfaceDefaults.surfaces;
                    Map profiles = compiledCustomization.profiles;
                    CompiledCustomization normalized;
                    // Only version 2 is normalized; any other version leaves normalized null and
                    // rejects the config.
                    if (compiledCustomization.version != 2) {
                        normalized = null;
                    } else {
                        Map defaultProfiles = DefaultConfig.compile(DefaultConfig.fallback()).profiles;
                        // A missing aod or lockscreen profile is taken from the compiled fallback.
                        // MapsKt.getValue throws NoSuchElementException if the fallback also lacks
                        // that key.
                        CompiledSurfaceProfile storedAod = (CompiledSurfaceProfile) profiles.get("aod");
                        CompiledSurfaceProfile aod = storedAod == null
                                ? (CompiledSurfaceProfile) MapsKt.getValue(defaultProfiles, "aod") : storedAod;
                        CompiledSurfaceProfile lockscreen = (CompiledSurfaceProfile) profiles.get("lockscreen");
                        if (lockscreen == null) {
                            lockscreen = (CompiledSurfaceProfile) MapsKt.getValue(defaultProfiles, "lockscreen");
                        }
                        // a lockscreen that follows the AOD reuses the AOD profile with a few of its own fields
                        CompiledSurfaceProfile effectiveLockscreen = compiledCustomization.linkSurfaces
                                ? CompiledSurfaceProfile.copy(aod, "lockscreen", lockscreen.enabled, null, 0.0F,
                                0.0F, 0.0F, lockscreen.collisionPolicy, lockscreen.widgets, null, null, null,
                                lockscreen.metadataVisible, null, null, null, null, 0, null, null, null, null, null, null,
                                lockscreen.backgroundStyle, 0, 0, 0, null, 0.0F, -33556676, 1) : lockscreen;
                        // The profile map passed on is built from just these two pairs, lockscreen
                        // first and aod second, each normalized for its surface.
                        KeyValuePair[] pairs = new KeyValuePair[2];
                        CompiledSurfaceProfile normalizedLockscreen = SurfaceDefaults.normalizeProfile("lockscreen",
                                effectiveLockscreen);
                        pairs[0] = new KeyValuePair("lockscreen", normalizedLockscreen);
                        CompiledSurfaceProfile normalizedAod = SurfaceDefaults.normalizeProfile("aod", aod);
                        pairs[1] = new KeyValuePair("aod", normalizedAod);
                        LinkedHashMap normalizedProfiles = MapHelpers.linkedMapOfPairs(pairs);
                        // Besides the profiles, this normalizes the source id and pause linger
                        // delay and clamps the AOD brightness level to 10–255; for example, 300
                        // becomes 255 and 5 becomes 10.
                        normalized = DefaultConfig.normalizeCustomization(CompiledCustomization.copy(
                                compiledCustomization, 0L, "",
                                SurfaceDefaults.normalizeSourceId(compiledCustomization.sourceId), normalizedProfiles,
                                InternalUtilsKt.normalizeDelayMs(compiledCustomization.pauseLingerMs), false, false, false, false,
                                compiledCustomization.aodBrightnessOverride, RangesKt.coerceIn(compiledCustomization.aodBrightnessLevel, 10, 255), 1936));
                    }
                    // The normalized result must still carry the decoded revision and hash; if
                    // normalization changed either, the config is rejected.
                    if (normalized != null && (normalized.revision == revision
                            && Intrinsics.areEqual(normalized.hash, checksum))) {
                        accepted = normalized;
                    }
                }
            }
        }
        if (accepted != null) {
            // The three bound callbacks and the brightness state are refreshed on every accepted
            // config. The stored customization and the listener notifications change only when the
            // revision or hash differs from the current one.
            synchronized (lyricsBinder) {
                lyricsBinder.systemUiBound.invoke(accepted.diagnosticLogging);
                lyricsBinder.trackerBound.invoke(accepted.raiseToAod);
                lyricsBinder.processBound.invoke(accepted.suppressLockscreenEditorLongPress);
                AodBrightnessState.configure(accepted.aodBrightnessOverride, accepted.aodBrightnessLevel);
                CompiledCustomization current = lyricsBinder.customization;
                if (current == null || current.revision != accepted.revision
                        || !Intrinsics.areEqual(current.hash, accepted.hash)) {
                    lyricsBinder.customization = accepted;
                    Set setKeySet = lyricsBinder.listeners.keySet();
                    setKeySet.getClass();
                    Iterator iterator = CollectionsKt.toList((Iterable) setKeySet).iterator();
                    while (iterator.hasNext()) {
                        ((SessionListener) iterator.next()).onProfile(accepted);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers the listener in the holder's listener list; each call adds an entry.
     */
    private final void onSubscribe(UnaryLambda listener) {
        ((ListenerHolder) this.e).listeners.add(listener);
    }

    /**
     * Runs the handler chosen by dispatchId. Unchecked casts mean an argument of the wrong type
     * fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.dispatchId) {
            case 0:
                onFocusChanged((Boolean) o);
                return Unit.INSTANCE;
            case 1:
                {
                    // Brightness is written directly on the main thread; from any other thread it
                    // is wrapped in a QueuedRunnable and posted to the main handler.
                    int brightness = ((Number) o).intValue();
                    ((AodOverlayManager) this.e).getClass();
                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        AodOverlayManager.writeBrightnessNow(brightness);
                    } else {
                        Handler mainHandler = AodOverlayManager.mainHandler;
                        QueuedRunnable runnable = new QueuedRunnable(0);
                        runnable.value = brightness;
                        VarHandle.storeStoreFence();
                        mainHandler.post(runnable);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Cases 2 through 15 all pass a non-null SchemeInput to the SchemeHandler in e
                    // and return whatever it returns.
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 3:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 4:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 5:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 6:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 7:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 8:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 9:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 10:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 11:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 12:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 13:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 14:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 15:
                {
                    SchemeInput input = (SchemeInput) o;
                    input.getClass();
                    return ((SchemeHandler) this.e).handle(input);
                }
            case 16:
                // Ids 16 to 26 unbox the argument to the type each handler expects, so a wrong
                // type fails with ClassCastException.
                return onError((Throwable) o);
            case 17:
                return onBrightness(((Number) o).longValue());
            case 18:
                return onSystemUiRestart((Boolean) o);
            case 19:
                return onAodSize(((Number) o).intValue());
            case 20:
                return setLayoutEditEnabled((Boolean) o);
            case 21:
                return setRaiseEnabled((Boolean) o);
            case 22:
                return setEditorGesturesEnabled((Boolean) o);
            case 23:
                return onConfig((Config) o);
            case 24:
                return commitUpdate(o);
            case 25:
                onAnchorEvent((LongPressEvent) o);
                return Unit.INSTANCE;
            case 26:
                onSubscribe((UnaryLambda) o);
                return Unit.INSTANCE;
            default:
                {
                    // Any id outside 0–26 treats the argument as a key event for the text field in
                    // e and returns whether the key was consumed.
                    boolean handled = false;
                    KeyEvent keyEvent = ((KeyEventHandle) o).a;
                    TextFieldKeyHandler input = (TextFieldKeyHandler) this.e;
                    PreparedSelectionState selectionState = input.f;
                    boolean editable = input.d;
                    CommitTextEdit commitCommand;
                    // Only ACTION_DOWN (0) with a printable character can produce text. A key with
                    // no character reports 0, which counts as an ISO control, so it goes to the
                    // command path.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyBuffer combiner = input.i;
                        combiner.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // a dead key is held back and combined with the next character
                        if ((0x80000000 & unicodeChar) != 0) {
                            combiner.a = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer lastDeadChar = combiner.a;
                            if (lastDeadChar != null) {
                                combiner.a = null;
                                // The pending accent is cleared either way. getDeadChar returns 0
                                // when the pair does not combine, and then the plain character is
                                // committed alone.
                                int deadChar = KeyCharacterMap.getDeadChar(lastDeadChar, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint writes a supplementary code point as a surrogate
                            // pair, so the committed text may be two chars long.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            commitCommand = new CommitTextEdit(text, 1);
                        } else {
                            commitCommand = null;
                        }
                    } else {
                        commitCommand = null;
                    }
                    // Text is committed only when the field is editable; otherwise handled stays
                    // false and the selection state is left as it was.
                    if (commitCommand != null) {
                        if (editable) {
                            input.a(Collections.singletonList(commitCommand));
                            selectionState.a = null;
                            handled = true;
                        }
                    } else if (KeyEventHelpers.keyEventType(keyEvent) == 2) {
                        TextKeyCommand command = input.j.j(keyEvent);
                        if (command != null && (!command.d || editable)) {
                            // consumed starts true and the command action may clear it; its final
                            // value becomes the result.
                            MutableBooleanRef consumed = new MutableBooleanRef();
                            consumed.d = true;
                            TextKeyCommandAction action = new TextKeyCommandAction(13);
                            action.e = command;
                            action.f = input;
                            action.g = consumed;
                            VarHandle.storeStoreFence();
                            TextFieldValueModel value = input.c;
                            AnnotatedStringHandle text = value.a;
                            OffsetMappingHandle offsetMapping = input.g;
                            TextLayoutResultHolder layoutState = input.a.d();
                            long selection = value.b;
                            TextLayoutResultHandle layoutResult = layoutState != null ? layoutState.a : null;
                            // The action works on this prepared selection. If the selection it
                            // ends with differs from the starting one, a copied value with the new
                            // selection is pushed through k.
                            PreparedTextFieldSelection prepared = new PreparedTextFieldSelection();
                            prepared.a = text;
                            prepared.b = selection;
                            prepared.c = layoutResult;
                            prepared.d = offsetMapping;
                            prepared.e = selectionState;
                            prepared.f = selection;
                            prepared.g = text;
                            prepared.h = value;
                            prepared.i = layoutState;
                            VarHandle.storeStoreFence();
                            action.i(prepared);
                            if (!TextRangeHelpers.rangesEqual(prepared.f, selection) || !Intrinsics.areEqual(text, text)) {
                                input.k.i(TextFieldValueModel.copy(value, text, prepared.f, 4));
                            }
                            input.h.e = true;
                            handled = consumed.d;
                        }
                    }
                    // The result is boxed to a Boolean: true only when text was committed or a
                    // matched command left consumed set.
                    return handled;
                }
        }
    }
}
