/*
 * Holds two separate groups of public fields. The first is the lyrics identity that LyricsSnapshot
 * inherits. The second is the set of second-line fields that ofSecondLine fills from a
 * LyricSecondLine. The no-argument constructor leaves every field at its Java default.
 */
package unnamed;

/**
 * The identity of the lyrics a bridge state refers to: producer, generation, track and duration.
 * {@link SpicyBridgeDocument#matches} compares a stored document against it.
 */
public class LyricsPayload {
    public String producer;
    public int generation;
    public String trackId;
    public long durationMs;

    public LyricsPayload() {
    }

    /**
     * The parameter names differ from the fields: producerId goes to producer and trackUri goes to
     * trackId.
     */
    public LyricsPayload(String producerId, int generation, String trackUri, long durationMs) {
        this.producer = producerId;
        this.generation = generation;
        this.trackId = trackUri;
        this.durationMs = durationMs;
    }

    /*
     * The second lyric line of a full state as commitUpdate (DispatchLambda) reads it: source row
     * (version), texts (title, artist, album), alignment (synced), start and end (offset, duration)
     * and its word, reading and layout-group messages.
     */
    public int version;
    public String title;
    public String artist;
    public String album;
    public boolean synced;
    public long offset;
    public long duration;
    public java.util.List lines;
    public java.util.List sections;
    public java.util.List marks;

    /** A state's second line in the form commitUpdate reads; null stays null. */
    public static LyricsPayload ofSecondLine(LyricSecondLine line) {
        if (line == null) {
            return null;
        }
        LyricsPayload p = new LyricsPayload();
        // Fields are filled under other names: the source row ordinal goes to version, original to
        // title, romanized to artist and translated to album. alignedRight goes to synced, and the
        // line start and end go to offset and duration.
        p.version = line.sourceRowOrdinal;
        p.title = line.original;
        p.artist = line.romanized;
        p.album = line.translated;
        p.synced = line.alignedRight;
        p.offset = line.lineStartMs;
        p.duration = line.lineEndMs;
        // The word, ruby and layout-group lists are passed through their message converters, not
        // stored as the line's own lists.
        p.lines = LineMessage.of(line.words);
        p.sections = SectionMessage.of(line.ruby);
        p.marks = MarkMessage.of(line.layoutGroups);
        return p;
    }
}
