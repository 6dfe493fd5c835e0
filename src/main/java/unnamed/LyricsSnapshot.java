/*
 * A mutable value object whose defaults describe a loading, non-playing state at normal speed.
 * equals and hashCode cover the fifteen identity and state fields, so two separately built states
 * with the same content are equal. The second-line fields inherited from LyricsPayload take no
 * part in equality.
 */
package unnamed;

import java.util.Objects;

/**
 * One lyric state from the lyrics producer (a bridge state): which lyrics (producer, generation,
 * track, duration, from LyricsPayload), their status ("loading", "ready", "no_lyrics"), whether the
 * bridge itself is active, playback (playing, progress at an elapsed-realtime instant, speed),
 * title and artist, the fallback text shown without a document, and the producer's line-sync fill
 * and transition modes. Compared by value.
 */
public final class LyricsSnapshot extends LyricsPayload {
    public String status = "loading";
    public boolean bridgeActive;
    public boolean playing;
    public long progressMs;
    public long progressUpdatedAtMs;
    public float playbackSpeed = 1.0f;
    public String title = "";
    public String artist = "";
    public String fallbackText = "";
    public String lineSyncFillMode = "Top to bottom";
    public String transitionMode = "Fade up";

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LyricsSnapshot)) {
            return false;
        }
        LyricsSnapshot that = (LyricsSnapshot) other;
        // Float.compare keeps equals consistent with hashCode for speeds such as NaN or -0.0,
        // where == would disagree with the boxed hash.
        return Objects.equals(producer, that.producer) && generation == that.generation
                && Objects.equals(trackId, that.trackId) && durationMs == that.durationMs
                && Objects.equals(status, that.status) && bridgeActive == that.bridgeActive && playing == that.playing
                && progressMs == that.progressMs && progressUpdatedAtMs == that.progressUpdatedAtMs
                && Float.compare(playbackSpeed, that.playbackSpeed) == 0 && Objects.equals(title, that.title)
                && Objects.equals(artist, that.artist) && Objects.equals(fallbackText, that.fallbackText)
                && Objects.equals(lineSyncFillMode, that.lineSyncFillMode)
                && Objects.equals(transitionMode, that.transitionMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(producer, generation, trackId, durationMs, status, bridgeActive, playing, progressMs,
                progressUpdatedAtMs, playbackSpeed, title, artist, fallbackText, lineSyncFillMode, transitionMode);
    }

    @Override
    public String toString() {
        // Prints identity, status and playing only; progress, texts and modes are left out.
        return "LyricsSnapshot(producer=" + producer + ", generation=" + generation + ", trackId=" + trackId
                + ", status=" + status + ", bridgeActive=" + bridgeActive + ", playing=" + playing + ")";
    }
}
