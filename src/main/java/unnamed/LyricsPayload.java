package unnamed;

/**
 * The identity of the lyrics a bridge state refers to: producer, generation, track and duration.
 * {@link SpicyBridgeDocument#matches} compares a stored document against it.
 */
public class LyricsPayload {
    public String producerId;
    public int generation;
    public String trackUri;
    public long durationMs;

    public LyricsPayload() {
    }

    public LyricsPayload(String producerId, int generation, String trackUri, long durationMs) {
        this.producerId = producerId;
        this.generation = generation;
        this.trackUri = trackUri;
        this.durationMs = durationMs;
    }
}
