/*
 * A plain carrier that LyricStateIntake.read fills from a Bundle and LyricsStateTracker then
 * checks. Absent numeric fields read as -1, except kind and revision, which read as 0. read always
 * sets render.
 */
package unnamed;

/**
 * One lyric update from the lyrics producer as LyricsStateTracker checks it: kind 1 is a track
 * state; the strings are never null (absent values are empty).
 */
public final class LyricsUpdate {
    public int kind;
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
    public long positionMs;
    public long durationMs;
    public long receivedAt;
    public float playbackRate;
    public SpicyBridgeRenderModes render;
    public int revision;
    public boolean synced;
}
