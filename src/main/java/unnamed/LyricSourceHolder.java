/*
 * Both methods read the current value of LyricsSource.snapshots once and copy fields from that one
 * object. Each call therefore reports a single consistent state, even if a newer one is published
 * meanwhile.
 */
package unnamed;

/**
 * The app-wide lyric source as the diagnostics screen and its report read it: the state the lyrics
 * producer last reported ({@link LyricsSource#snapshots}, which the status card shows too).
 */
public final class LyricSourceHolder {
    /** The song of the producer's last state, as report evidence (none before its first state). */
    public SongInfo evidence() {
        LyricsSnapshot snapshot = LyricsSource.snapshots.getValue();
        SongInfo song = new SongInfo();
        if (snapshot != null) {
            song.hasEvidence = true;
            // A null title, artist or track id becomes an empty string, so the report never
            // carries null. A null snapshot leaves the SongInfo at its defaults, with hasEvidence
            // not set.
            song.title = snapshot.title == null ? "" : snapshot.title;
            song.artist = snapshot.artist == null ? "" : snapshot.artist;
            song.spotifyUri = snapshot.trackId == null ? "" : snapshot.trackId;
        }
        return song;
    }

    /**
     * The producer fields of the report: whether a state was reported, its status, whether it was
     * playing and its age on the elapsed-realtime clock the bridge stamps it with.
     */
    public void fillProducer(HyperGlowProductMetadata metadata, long nowElapsedMs) {
        LyricsSnapshot snapshot = LyricsSource.snapshots.getValue();
        metadata.spotifyProducerStatePresent = snapshot != null;
        if (snapshot != null) {
            metadata.spotifyProducerSafeStatus = snapshot.status;
            metadata.spotifyProducerPlaying = snapshot.playing;
            // Clamped at zero: if the state's stamp lies ahead of now, for example stamp 5000 and
            // now 4000, the age is 0 rather than -1000.
            metadata.spotifyProducerStateAgeMs = Math.max(0L, nowElapsedMs - snapshot.progressUpdatedAtMs);
        }
    }
}
