/*
 * A mutable record of one accepted lyric update: track identity and metadata, playback position,
 * duration and rate, the lyric texts, and a set of string-valued render options. Every field is
 * public and starts at Java's default (null, 0, false), so readers must cope with unset strings
 * and zero times.
 */
package unnamed;

/**
 * The last lyric update LyricsStateTracker accepted, with its render options normalized and the
 * time it was accepted ({@code timeAnchor}, in the caller's clock).
 */
public final class SpicyLyricsSnapshot {
    public String trackId;
    public int version;
    public long stamp;
    public String state;
    public String uri;
    public String artist;
    public String album;
    public String title;
    public String coverUrl;
    public String lyricsMain;
    public String lyricsTranslation;
    public String lyricsRomanized;
    public int revision;
    public long positionMs;
    public long durationMs;
    public long receivedAt;
    public float playbackRate;
    public boolean synced;
    public long timeAnchor;
    public String weight;
    public String textSize;
    public int textSizeCustom;
    public String secondary;
    public String animation;
    public String glow;
    public String lineSyncFill;
    public String overflow;
    public String transition;
    public String font;
}
