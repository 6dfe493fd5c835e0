/*
 * Every string starts empty rather than null and hasEvidence starts false, so a fresh instance
 * yields no song section and no null text.
 */
package unnamed;

/**
 * The current-media evidence of a diagnostic report ({@link HyperGlowProductMetadata#currentMediaEvidence}):
 * the song playing when the report was prepared and where its lyrics came from. The report's song
 * section is written only when {@link #hasEvidence} is set.
 */
public final class SongInfo {
    public boolean hasEvidence;
    public String title = "";
    public String artist = "";
    public String spotifyUri = "";
    public String lyricsProvider = "";
    public String lyricsLanguage = "";
    public String lyricsTiming = "";
}
