/*
 * Converts a full AOD state to and from a Bundle. encode writes the header, then the snapshot's
 * settings and main line flat into one Bundle, and nests the optional second line and each word,
 * ruby reading and layout group as Bundles. decode reverses this through words, ruby and groups,
 * and returns null instead of a partial event when anything required is absent. The key names are
 * the contract between the two sides, so a key changed in encode must change in decode too.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The state Bundle of a full AOD state ("kind" = "full"), as the bridge publishes it
 * (StateBroadcaster) and the module reads it back (StateLookup.inspect): the message's stamp,
 * visibility, playback flag and elapsed time, and every field of its AodStateWireSnapshot under its own name.
 * The second line and the word, ruby and layout-group lists are nested Bundles.
 */
public final class AodStateCodec {
    private AodStateCodec() {
    }

    /** The fields every state message starts with: its kind, stamp, visibility, activity and elapsed time. */
    public static Bundle header(String kind, long stamp, boolean visible, boolean active, long elapsed) {
        // Every message kind uses these keys, and decode reads stamp, visible, active and elapsed
        // back under the same names.
        Bundle b = new Bundle();
        b.putString("kind", kind);
        b.putLong("stamp", stamp);
        b.putBoolean("visible", visible);
        b.putBoolean("active", active);
        b.putLong("elapsed", elapsed);
        return b;
    }

    /** The state Bundle of a full state message. */
    public static Bundle encode(FullStateEvent event) {
        AodStateWireSnapshot s = event.details;
        // The header and the snapshot share one Bundle, so no snapshot field may use kind, stamp,
        // visible, active or elapsed as its key.
        Bundle b = header("full", event.stamp, event.visible, event.active, event.elapsed);
        b.putLong("trackGeneration", s.trackGeneration);
        b.putBoolean("aodEnabled", s.aodEnabled);
        b.putBoolean("lockscreenEnabled", s.lockscreenEnabled);
        b.putBoolean("seamlessTransitionEnabled", s.seamlessTransitionEnabled);
        b.putBoolean("positionFollowingEnabled", s.positionFollowingEnabled);
        b.putString("burnInPattern", s.burnInPattern);
        b.putLong("burnInIntervalMs", s.burnInIntervalMs);
        b.putBoolean("suppressStockAodContent", s.suppressStockAodContent);
        b.putBoolean("aodRotateWithDevice", s.aodRotateWithDevice);
        b.putString("aodRotationMode", s.aodRotationMode);
        b.putFloat("aodCanvasAnchor", s.aodCanvasAnchor);
        b.putLong("aodRotationSettleMs", s.aodRotationSettleMs);
        b.putFloat("aodCanvasAnchorLandscape", s.aodCanvasAnchorLandscape);
        b.putFloat("aodLandscapeTextScale", s.aodLandscapeTextScale);
        b.putInt("aodCanvasPaddingDp", s.aodCanvasPaddingDp);
        b.putFloat("aodCanvasPaddingXPercent", s.aodCanvasPaddingXPercent);
        b.putFloat("aodCanvasPaddingYPercent", s.aodCanvasPaddingYPercent);
        b.putFloat("aodCanvasPaddingPortraitXPercent", s.aodCanvasPaddingPortraitXPercent);
        b.putFloat("aodCanvasPaddingPortraitYPercent", s.aodCanvasPaddingPortraitYPercent);
        b.putFloat("aodCanvasPaddingLandscapeXPercent", s.aodCanvasPaddingLandscapeXPercent);
        b.putFloat("aodCanvasPaddingLandscapeYPercent", s.aodCanvasPaddingLandscapeYPercent);
        // The second line gets its own Bundle because putLine writes the same keys as the main
        // line, such as original and words. Nested, the two lines do not overwrite each other. An
        // absent secondLine key means no second line on decode.
        if (s.secondLine != null) {
            LyricSecondLine l = s.secondLine;
            Bundle second = new Bundle();
            putLine(second, l.original, l.romanized, l.translated, l.alignedRight, l.lineStartMs, l.lineEndMs, l.words,
                    l.ruby, l.layoutGroups, l.sourceRowOrdinal);
            b.putBundle("secondLine", second);
        }
        // The main line's fields go straight into the top-level Bundle under putLine's keys.
        putLine(b, s.original, s.romanized, s.translated, s.alignedRight, s.lineStartMs, s.lineEndMs, s.words, s.ruby,
                s.layoutGroups, s.sourceRowOrdinal);
        b.putString("metadata", s.metadata);
        b.putBoolean("lineLevelSync", s.lineLevelSync);
        b.putLong("durationMs", s.durationMs);
        b.putLong("positionMs", s.positionMs);
        b.putLong("sampledAtElapsedMs", s.sampledAtElapsedMs);
        b.putFloat("speed", s.speed);
        b.putString("weight", s.weight);
        b.putString("textSizeMode", s.textSizeMode);
        b.putInt("textSizeCustom", s.textSizeCustom);
        b.putString("secondaryMode", s.secondaryMode);
        b.putString("animationMode", s.animationMode);
        b.putString("glowMode", s.glowMode);
        // motionMode is written like the other strings, but decode alone gives it the default
        // Fluid, so a Bundle without this key still decodes.
        b.putString("motionMode", s.motionMode);
        b.putString("lineSyncFillMode", s.lineSyncFillMode);
        b.putString("overflowMode", s.overflowMode);
        b.putString("transitionMode", s.transitionMode);
        b.putString("fontFamily", s.fontFamily);
        b.putString("alignmentMode", s.alignmentMode);
        b.putBoolean("metadataVisible", s.metadataVisible);
        b.putString("metadataAnchor", s.metadataAnchor);
        b.putString("metadataLayout", s.metadataLayout);
        b.putBoolean("adaptiveSectioning", s.adaptiveSectioning);
        return b;
    }

    /**
     * Writes one lyric line's texts, flags, times, its three lists and sourceRowOrdinal into b.
     * Each list becomes an ArrayList of Bundles, one per item, in item order. words, ruby and
     * layoutGroups must be non-null. An empty list is written as an empty ArrayList, which decode
     * accepts.
     */
    private static void putLine(Bundle b, String original, String romanized, String translated, boolean alignedRight,
            long lineStartMs, long lineEndMs, List words, List ruby, List layoutGroups, int sourceRowOrdinal) {
        b.putString("original", original);
        b.putString("romanized", romanized);
        b.putString("translated", translated);
        b.putBoolean("alignedRight", alignedRight);
        b.putLong("lineStartMs", lineStartMs);
        b.putLong("lineEndMs", lineEndMs);
        ArrayList<Bundle> wordList = new ArrayList<>();
        // Items are cast to AodStateWireWord, so the list may hold only those. The same applies to
        // AodStateReading and AodDisplayLayoutGroup below.
        for (Object item : words) {
            AodStateWireWord w = (AodStateWireWord) item;
            Bundle wb = new Bundle();
            wb.putString("text", w.text);
            wb.putString("romanized", w.romanized);
            wb.putLong("startMs", w.startMs);
            wb.putLong("endMs", w.endMs);
            wb.putBoolean("boundaryAfter", w.boundaryAfter);
            wb.putInt("sourceStart", w.sourceStart);
            wb.putInt("sourceEnd", w.sourceEnd);
            wordList.add(wb);
        }
        b.putParcelableArrayList("words", wordList);
        ArrayList<Bundle> rubyList = new ArrayList<>();
        for (Object item : ruby) {
            AodStateReading r = (AodStateReading) item;
            Bundle rb = new Bundle();
            rb.putInt("start", r.start);
            rb.putInt("end", r.end);
            rb.putString("reading", r.reading);
            rubyList.add(rb);
        }
        b.putParcelableArrayList("ruby", rubyList);
        ArrayList<Bundle> groupList = new ArrayList<>();
        for (Object item : layoutGroups) {
            AodDisplayLayoutGroup g = (AodDisplayLayoutGroup) item;
            Bundle gb = new Bundle();
            gb.putInt("start", g.start);
            gb.putInt("end", g.end);
            gb.putString("kind", g.kind);
            gb.putBoolean("keepTogether", g.keepTogether);
            // confidence is stored as a double and read back with getDouble.
            gb.putDouble("confidence", g.confidence);
            groupList.add(gb);
        }
        b.putParcelableArrayList("layoutGroups", groupList);
        b.putInt("sourceRowOrdinal", sourceRowOrdinal);
    }

    /**
     * The full state message of a state Bundle published for {@code revision} and {@code user};
     * null when a text, list or number the state needs is missing or out of range.
     */
    public static FullStateEvent decode(Bundle b, long revision, int user) {
        // If any of these texts is missing, the whole message is rejected. motionMode is left out
        // because it has a default.
        String[] required = {"burnInPattern", "aodRotationMode", "original", "romanized", "translated", "metadata",
                "weight", "textSizeMode", "secondaryMode", "animationMode", "glowMode", "lineSyncFillMode",
                "overflowMode", "transitionMode", "fontFamily", "alignmentMode", "metadataAnchor", "metadataLayout"};
        for (String key : required) {
            if (b.getString(key) == null) {
                return null;
            }
        }
        // Both defaults lie outside the accepted range, so a missing stamp or speed rejects the
        // message. The range test is written as a negated conjunction so that a NaN speed, for
        // which every comparison is false, is rejected too. Example: speed 1.0 passes, while 4.5
        // and -0.5 fail.
        long stamp = b.getLong("stamp", -1L);
        float speed = b.getFloat("speed", -1.0f);
        if (stamp < 0L || !(speed >= 0.0f && speed <= 4.0f)) {
            return null;
        }
        // Each list reader returns null when its list is missing or an entry lacks its required
        // text. An empty list is valid.
        List words = words(b);
        List ruby = ruby(b);
        List groups = groups(b);
        if (words == null || ruby == null || groups == null) {
            return null;
        }
        LyricSecondLine second = null;
        Bundle sb = b.getBundle("secondLine");
        // A second line must carry its three texts and all three lists. Otherwise the whole
        // message is rejected rather than decoded without the second line.
        if (sb != null) {
            List secondWords = words(sb);
            List secondRuby = ruby(sb);
            List secondGroups = groups(sb);
            if (sb.getString("original") == null || sb.getString("romanized") == null
                    || sb.getString("translated") == null || secondWords == null || secondRuby == null
                    || secondGroups == null) {
                return null;
            }
            second = new LyricSecondLine(sb.getString("original"), sb.getString("romanized"), sb.getString("translated"),
                    sb.getBoolean("alignedRight"), sb.getLong("lineStartMs"), sb.getLong("lineEndMs"), secondWords,
                    secondRuby, secondGroups, sb.getInt("sourceRowOrdinal", -1));
        }
        // Arguments must follow the constructor's order. Numbers and flags not checked above fall
        // back to the Bundle's 0 or false when absent, except sourceRowOrdinal, which falls back
        // to -1 for both lines.
        AodStateWireSnapshot details = new AodStateWireSnapshot(b.getLong("trackGeneration"), b.getBoolean("aodEnabled"),
                b.getBoolean("lockscreenEnabled"), b.getBoolean("seamlessTransitionEnabled"),
                b.getBoolean("positionFollowingEnabled"), b.getString("burnInPattern"), b.getLong("burnInIntervalMs"),
                b.getBoolean("suppressStockAodContent"), b.getBoolean("aodRotateWithDevice"),
                b.getString("aodRotationMode"), b.getFloat("aodCanvasAnchor"), b.getLong("aodRotationSettleMs"),
                b.getFloat("aodCanvasAnchorLandscape"), b.getFloat("aodLandscapeTextScale"), b.getInt("aodCanvasPaddingDp"),
                b.getFloat("aodCanvasPaddingXPercent"), b.getFloat("aodCanvasPaddingYPercent"),
                b.getFloat("aodCanvasPaddingPortraitXPercent"), b.getFloat("aodCanvasPaddingPortraitYPercent"),
                b.getFloat("aodCanvasPaddingLandscapeXPercent"), b.getFloat("aodCanvasPaddingLandscapeYPercent"), second,
                b.getString("original"), b.getString("romanized"), b.getString("translated"), b.getString("metadata"),
                b.getBoolean("alignedRight"), b.getBoolean("lineLevelSync"), b.getLong("lineStartMs"),
                b.getLong("lineEndMs"), b.getLong("durationMs"), b.getLong("positionMs"), b.getLong("sampledAtElapsedMs"),
                speed, words, ruby, groups, b.getString("weight"), b.getString("textSizeMode"), b.getInt("textSizeCustom"),
                b.getString("secondaryMode"), b.getString("animationMode"), b.getString("glowMode"),
                b.getString("motionMode", "Fluid"), b.getString("lineSyncFillMode"), b.getString("overflowMode"),
                b.getString("transitionMode"), b.getString("fontFamily"), b.getString("alignmentMode"),
                b.getBoolean("metadataVisible"), b.getString("metadataAnchor"), b.getString("metadataLayout"),
                b.getBoolean("adaptiveSectioning"), b.getInt("sourceRowOrdinal", -1));
        FullStateEvent event = new FullStateEvent();
        // revision and user come from the caller, not from the Bundle.
        event.revision = revision;
        event.user = user;
        event.stamp = stamp;
        event.visible = b.getBoolean("visible");
        event.active = b.getBoolean("active");
        event.elapsed = b.getLong("elapsed");
        event.details = details;
        return event;
    }

    /**
     * Returns a new list of AodStateWireWord in the Bundle's order. It returns null when the words
     * key is absent or any word lacks text or romanized. Times and source offsets default to 0.
     */
    static List words(Bundle b) {
        ArrayList<Bundle> list = b.getParcelableArrayList("words");
        if (list == null) {
            return null;
        }
        ArrayList<AodStateWireWord> words = new ArrayList<>(list.size());
        // Rejecting at the first bad entry discards the entries already read.
        for (Bundle w : list) {
            if (w.getString("text") == null || w.getString("romanized") == null) {
                return null;
            }
            words.add(new AodStateWireWord(w.getString("text"), w.getString("romanized"), w.getLong("startMs"),
                    w.getLong("endMs"), w.getBoolean("boundaryAfter"), w.getInt("sourceStart"), w.getInt("sourceEnd")));
        }
        return words;
    }

    /**
     * Same pattern for ruby readings: reading is required, and start and end default to 0.
     */
    static List ruby(Bundle b) {
        ArrayList<Bundle> list = b.getParcelableArrayList("ruby");
        if (list == null) {
            return null;
        }
        ArrayList<AodStateReading> ruby = new ArrayList<>(list.size());
        for (Bundle r : list) {
            if (r.getString("reading") == null) {
                return null;
            }
            ruby.add(new AodStateReading(r.getInt("start"), r.getInt("end"), r.getString("reading")));
        }
        return ruby;
    }

    /**
     * Same pattern for layout groups: kind is required, keepTogether defaults to false and
     * confidence defaults to 0.0.
     */
    static List groups(Bundle b) {
        ArrayList<Bundle> list = b.getParcelableArrayList("layoutGroups");
        if (list == null) {
            return null;
        }
        ArrayList<AodDisplayLayoutGroup> groups = new ArrayList<>(list.size());
        for (Bundle g : list) {
            if (g.getString("kind") == null) {
                return null;
            }
            groups.add(new AodDisplayLayoutGroup(g.getInt("start"), g.getInt("end"), g.getString("kind"),
                    g.getBoolean("keepTogether"), g.getDouble("confidence")));
        }
        return groups;
    }
}
