/*
 * Receives producer Bundles on two paths. State Bundles go through read into a LyricsUpdate and
 * are checked by the shared tracker under its monitor. The tracker's accepted state is then
 * converted by toBridgeState and published to LyricsSource.snapshots outside the lock. Document
 * Bundles go through readDocument and wait in a small insertion-ordered map, keyed by producer,
 * generation and track, until takeDocument removes the one matching a TrackKey.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * Takes the lyrics producer's state Bundles (IAodLyricBridge transaction 4, see AodLyricBinder):
 * reads them as a LyricsUpdate, lets LyricsStateTracker check them against the device's elapsed
 * clock, and hands each accepted one as the current bridge state (LyricsSnapshot) to
 * LyricsSource.snapshots, which the bridge service collects with BridgeStateHandler. The
 * producer's lyrics documents (transaction 5) wait here until a ready state loads them.
 *
 * The Bundle's keys are LyricsUpdate's field names; the render options are its
 * SpicyBridgeRenderModes field names. trackId names the producer's session and version its
 * generation; "synced" says whether the producer's lyric bridge is live for the track; a
 * playbackRate of 0 means paused.
 */
public final class LyricStateIntake {
    /**
     * There is one tracker for the process. Its check and its lastState are read together under
     * its monitor, so the state this call publishes is the one its own check accepted.
     */
    public static final LyricsStateTracker tracker = new LyricsStateTracker();

    private LyricStateIntake() {
    }

    /** True when the state was accepted and is now the current one. */
    public static boolean accept(Bundle bundle) {
        LyricsUpdate update = read(bundle);
        SpicyLyricsSnapshot accepted;
        synchronized (tracker) {
            // The tracker judges the update against the elapsed-realtime clock. A rejected update
            // is logged by its uri and leaves the published state as it was.
            if (!tracker.accept(update, SystemClock.elapsedRealtime())) {
                Coroutines.warn("AodLyricBridge", "Rejected producer state track=" + update.uri, null);
                return false;
            }
            // Read inside the same synchronized block as accept, so another thread's accepted
            // state cannot replace it between the check and the read.
            accepted = tracker.lastState;
        }
        // Published outside the lock. MutableStateFlow skips emitting a value equal to the current
        // one, and LyricsSnapshot's value equality makes that comparison meaningful.
        LyricsSource.snapshots.setValue(toBridgeState(accepted));
        return true;
    }

    /**
     * Maps every known key to a LyricsUpdate field. Absent strings become empty; absent version,
     * stamp, position, duration, receivedAt and rate become -1. Absent kind and revision read as 0
     * and synced as false.
     */
    static LyricsUpdate read(Bundle b) {
        LyricsUpdate u = new LyricsUpdate();
        u.kind = b.getInt("kind");
        u.trackId = b.getString("trackId", "");
        u.version = b.getInt("version", -1);
        u.stamp = b.getLong("stamp", -1L);
        u.state = b.getString("state", "");
        u.uri = b.getString("uri", "");
        u.artist = b.getString("artist", "");
        u.album = b.getString("album", "");
        u.title = b.getString("title", "");
        u.coverUrl = b.getString("coverUrl", "");
        u.lyricsMain = b.getString("lyricsMain", "");
        u.lyricsTranslation = b.getString("lyricsTranslation", "");
        u.lyricsRomanized = b.getString("lyricsRomanized", "");
        u.positionMs = b.getLong("positionMs", -1L);
        u.durationMs = b.getLong("durationMs", -1L);
        u.receivedAt = b.getLong("receivedAt", -1L);
        // A missing rate reads as -1, which toBridgeState treats as not playing because only rates
        // above 0 count.
        u.playbackRate = b.getFloat("playbackRate", -1.0f);
        u.revision = b.getInt("revision");
        u.synced = b.getBoolean("synced");
        SpicyBridgeRenderModes render = new SpicyBridgeRenderModes();
        render.weight = b.getString("weight", "");
        render.textSize = b.getString("textSize", "");
        // The custom text size falls back to 100 when the key is missing.
        render.textSizeCustom = b.getInt("textSizeCustom", 100);
        render.secondary = b.getString("secondary", "");
        render.animation = b.getString("animation", "");
        render.glow = b.getString("glow", "");
        render.lineSyncFill = b.getString("lineSyncFill", "");
        render.overflow = b.getString("overflow", "");
        render.transition = b.getString("transition", "");
        render.font = b.getString("font", "");
        u.render = render;
        return u;
    }

    /** The bridge state the projection works on, from an accepted update. */
    static LyricsSnapshot toBridgeState(SpicyLyricsSnapshot s) {
        LyricsSnapshot state = new LyricsSnapshot();
        // Renames fields on the way into the bridge state: the update's trackId becomes producer,
        // version becomes generation, and uri becomes trackId. This matches the document session
        // built from producerId, generation and trackUri.
        state.producer = s.trackId;
        state.generation = s.version;
        state.trackId = s.uri;
        state.durationMs = s.durationMs;
        state.status = s.state;
        state.bridgeActive = s.synced;
        // Derived from the rate: 1.0 gives true, while 0 (paused) or the -1 default gives false.
        // The raw rate is still kept as playbackSpeed.
        state.playing = s.playbackRate > 0.0f;
        state.progressMs = s.positionMs;
        // receivedAt becomes the instant the progress was measured at. LyricSourceHolder subtracts
        // it from the elapsed clock to report the state's age.
        state.progressUpdatedAtMs = s.receivedAt;
        state.playbackSpeed = s.playbackRate;
        state.title = s.title;
        state.artist = s.artist;
        state.fallbackText = s.lyricsMain;
        state.lineSyncFillMode = s.lineSyncFill;
        state.transitionMode = s.transition;
        return state;
    }

    /** The producer's documents not yet loaded, by document session; the newest per session wins. */
    static final java.util.Map<DocumentSessionIdentity, SpicyBridgeDocument> documents = new java.util.LinkedHashMap<>();

    /** Documents kept at most, oldest dropped first. */
    public static final int MAX_PENDING_DOCUMENTS = 4;

    /**
     * Takes a lyrics document from the producer (IAodLyricBridge transaction 5) for a later
     * loadTrack (TrackJobBlock 0); true when it was readable. Keys: producerId, generation,
     * trackUri, provider, language, type, durationMs, processingVersion, responseCredit and rows (a
     * Bundle list: startMs, endMs, kind, textEndMs, text, translation, romanization, background,
     * and words, ruby and layoutGroups in the AOD state's form, see AodStateCodec).
     */
    public static boolean acceptDocument(Bundle b) {
        SpicyBridgeDocument doc = readDocument(b);
        if (doc == null) {
            Coroutines.warn("AodLyricBridge", "Rejected producer document", null);
            return false;
        }
        DocumentSessionIdentity key = session(doc.producerId, doc.generation, doc.trackUri);
        synchronized (documents) {
            // Removing before put moves a repeated session to the end of the order. A plain put
            // would keep its old position, and it could then be evicted as if it were old.
            documents.remove(key);
            documents.put(key, doc);
            // Evicts from the front until at most four remain; for example, a fifth distinct
            // session drops the one stored first.
            while (documents.size() > MAX_PENDING_DOCUMENTS) {
                documents.remove(documents.keySet().iterator().next());
            }
        }
        return true;
    }

    /** Takes the producer's document for the track out of the pending ones; null when none came. */
    static SpicyBridgeDocument takeDocument(TrackKey key) {
        synchronized (documents) {
            // A key without a producer or track yields null without touching the map. Otherwise
            // the matching document is removed, so each stored document can be taken only once.
            return key.producer == null || key.track == null ? null
                    : documents.remove(session(key.producer, key.generation, key.track));
        }
    }

    /** The session identity of the producer's document for a track. */
    static DocumentSessionIdentity session(String producerId, int generation, String trackUri) {
        DocumentSessionIdentity identity = new DocumentSessionIdentity();
        identity.producerId = producerId;
        identity.generation = generation;
        identity.trackUri = trackUri;
        return identity;
    }

    static SpicyBridgeDocument readDocument(Bundle b) {
        String producerId = b.getString("producerId", "");
        String trackUri = b.getString("trackUri", "");
        java.util.ArrayList<Bundle> rowBundles = b.getParcelableArrayList("rows");
        // The whole document is refused when the producer id is blank or longer than 64
        // characters, when the track URI lacks the track prefix, or when rows is missing. An empty
        // rows list still passes.
        if (MarkdownText.isBlank(producerId) || producerId.length() > 64 || !trackUri.startsWith("spotify:track:")
                || rowBundles == null) {
            return null;
        }
        java.util.ArrayList<LyricSegment> rows = new java.util.ArrayList<>(rowBundles.size());
        for (Bundle r : rowBundles) {
            java.util.List words = AodStateCodec.words(r);
            java.util.List ruby = AodStateCodec.ruby(r);
            java.util.List groups = AodStateCodec.groups(r);
            String kind = r.getString("kind");
            String text = r.getString("text");
            // One unreadable row rejects the whole document instead of dropping that row, so a
            // stored document holds either every row or none.
            if (kind == null || text == null || words == null || ruby == null || groups == null) {
                return null;
            }
            // Translation and romanization may stay null. The codec lists are copied into new
            // ArrayLists that belong to the segment.
            rows.add(new LyricSegment(r.getLong("startMs"), r.getLong("endMs"), kind, r.getLong("textEndMs"), text,
                    r.getString("translation"), r.getString("romanization"), r.getBoolean("background"),
                    new java.util.ArrayList(words), new java.util.ArrayList(ruby), new java.util.ArrayList(groups)));
        }
        SpicyBridgeDocument doc = new SpicyBridgeDocument();
        doc.producerId = producerId;
        // generation, durationMs and processingVersion read as 0 when absent, because these
        // getters are called without an explicit default.
        doc.generation = b.getInt("generation");
        doc.trackUri = trackUri;
        doc.provider = b.getString("provider", "");
        doc.language = b.getString("language", "");
        doc.syncType = b.getString("type", "");
        doc.durationMs = b.getLong("durationMs");
        doc.processingVersion = b.getInt("processingVersion");
        doc.segments = rows;
        doc.responseCredit = b.getString("responseCredit", "");
        return doc;
    }
}
