/*
 * Fills its public fields only through the static factory of, which copies an AodStateWireSnapshot
 * one assignment at a time. Fields are paired by position, not by meaning, so a field's name here
 * says nothing about the wire value it holds. Three conversions happen on the way: the second line
 * becomes a LyricsPayload, and the word, ruby and layout-group lists become lists of wire
 * messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The display state of a full AOD state message (an {@link AodStateWireSnapshot}) under the names
 * DispatchLambda's commitUpdate reads it by, field for field in the order it hands them on to the
 * projected {@link LyricSnapshot}. The word, reading and layout-group lists come as the wire
 * messages (LineMessage, SectionMessage, MarkMessage) that commitUpdate copies.
 */
public final class StateDetails {
    public long sessionId;
    public boolean ended;
    public boolean hasLyrics;
    public boolean synced;
    public boolean translated;
    public String packageName;
    public long duration;
    public boolean hasArtwork;
    public boolean explicit;
    public String title;
    public float speed;
    public long updatedAt;
    public float scrollOffset;
    public float fontScale;
    public float lineSpacing;
    public float glowRadius;
    public float glowIntensity;
    public float blurRadius;
    public LyricsPayload pending;
    public String artist;
    public String album;
    public String albumArtist;
    public String source;
    public boolean liked;
    public boolean shuffled;
    public long bufferedPosition;
    public long lineStart;
    public long lineEnd;
    public long nextLineStart;
    public long seekTarget;
    public float progress;
    public List lines;
    public List sections;
    public List marks;
    public String lyricSource;
    public String lyricId;
    public int lineIndex;
    public String currentLine;
    public String currentTranslation;
    public String previousLine;
    public String nextLine;
    public String nextTranslation;
    public String romanization;
    public String language;
    public String provider;
    public String coverUri;
    public boolean instrumental;
    public String playerLabel;
    public String mediaId;
    public int repeatMode;
    public boolean remote;

    /** The details of a full state's display state. */
    public static StateDetails of(AodStateWireSnapshot d) {
        // A null snapshot throws NullPointerException at the first read; every field of the result
        // is assigned, none is left at its default.
        StateDetails s = new StateDetails();
        s.sessionId = d.trackGeneration;
        // Example of the positional pairing: ended holds aodEnabled and hasLyrics holds
        // lockscreenEnabled.
        s.ended = d.aodEnabled;
        s.hasLyrics = d.lockscreenEnabled;
        s.synced = d.seamlessTransitionEnabled;
        s.translated = d.positionFollowingEnabled;
        s.packageName = d.burnInPattern;
        s.duration = d.burnInIntervalMs;
        s.hasArtwork = d.suppressStockAodContent;
        s.explicit = d.aodRotateWithDevice;
        s.title = d.aodRotationMode;
        // speed takes aodCanvasAnchor, and the four canvas padding percents that follow fill
        // lineSpacing through blurRadius in the same order.
        s.speed = d.aodCanvasAnchor;
        s.updatedAt = d.aodRotationSettleMs;
        s.scrollOffset = d.aodCanvasAnchorLandscape;
        s.fontScale = d.aodLandscapeTextScale;
        s.lineSpacing = d.aodCanvasPaddingPortraitXPercent;
        s.glowRadius = d.aodCanvasPaddingPortraitYPercent;
        s.glowIntensity = d.aodCanvasPaddingLandscapeXPercent;
        s.blurRadius = d.aodCanvasPaddingLandscapeYPercent;
        // The only scalar here that is converted rather than copied: whatever ofSecondLine returns
        // for the wire's second line is stored as it is.
        s.pending = LyricsPayload.ofSecondLine(d.secondLine);
        s.artist = d.original;
        s.album = d.romanized;
        s.albumArtist = d.translated;
        s.source = d.metadata;
        s.liked = d.alignedRight;
        s.shuffled = d.lineLevelSync;
        // The timing fields shift by one: bufferedPosition takes lineStartMs, lineStart takes
        // lineEndMs, lineEnd takes durationMs, and so on through progress taking speed.
        s.bufferedPosition = d.lineStartMs;
        s.lineStart = d.lineEndMs;
        s.lineEnd = d.durationMs;
        s.nextLineStart = d.positionMs;
        s.seekTarget = d.sampledAtElapsedMs;
        s.progress = d.speed;
        // Words, ruby and layout groups become LineMessage, SectionMessage and MarkMessage lists,
        // held in raw List fields that carry no element type.
        s.lines = LineMessage.of(d.words);
        s.sections = SectionMessage.of(d.ruby);
        s.marks = MarkMessage.of(d.layoutGroups);
        s.lyricSource = d.weight;
        s.lyricId = d.textSizeMode;
        s.lineIndex = d.textSizeCustom;
        s.currentLine = d.secondaryMode;
        s.currentTranslation = d.animationMode;
        s.previousLine = d.glowMode;
        s.nextLine = d.motionMode;
        s.nextTranslation = d.lineSyncFillMode;
        s.romanization = d.overflowMode;
        s.language = d.transitionMode;
        s.provider = d.fontFamily;
        s.coverUri = d.alignmentMode;
        s.instrumental = d.metadataVisible;
        s.playerLabel = d.metadataAnchor;
        s.mediaId = d.metadataLayout;
        // These two swap the wire order, reading sourceRowOrdinal before adaptiveSectioning; each
        // is a plain copy, so the order changes no result.
        s.repeatMode = d.sourceRowOrdinal;
        s.remote = d.adaptiveSectioning;
        return s;
    }
}
