/*
 * Plain JUnit tests of three rules. The first is when SpicyBridgeDocument.canMergeTimeSpans treats
 * two lyric spans as overlapping. The second is which payload fields a document's matches
 * compares. The third is how LyricsStateTracker.accept treats a producer state with an older
 * generation once the last state has expired. Spans are given as start, end and kind, and the
 * tracker is fed explicit receive times to step past its expiry.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;

/** Rules of the bridge's lyrics document and of the producer states it takes. */
public class BridgeDocumentRulesTest {

    @Test
    public void spansThatOnlyTouchDoNotOverlap() {
        // Spans ending and starting at 1000 share only that instant, which counts as no overlap
        // for vocal or background spans.
        assertFalse(SpicyBridgeDocument.canMergeTimeSpans(new LyricSpan(0, 1000, "VOCAL"), new LyricSpan(1000, 2000, "VOCAL")));
        assertFalse(SpicyBridgeDocument.canMergeTimeSpans(new LyricSpan(0, 1000, "BACKGROUND"), new LyricSpan(1000, 2000, "BACKGROUND")));
    }

    @Test
    public void shortOverlapCountsOnlyWithABackgroundSpan() {
        // The lead ends at 1500 and the other span starts at 1000, a 500 ms overlap. That is below
        // the full second two vocal spans need, but it is enough when either span is background,
        // in either argument order.
        LyricSpan lead = new LyricSpan(0, 1500, "VOCAL");
        assertFalse(SpicyBridgeDocument.canMergeTimeSpans(lead, new LyricSpan(1000, 3000, "VOCAL")));
        assertTrue(SpicyBridgeDocument.canMergeTimeSpans(lead, new LyricSpan(1000, 3000, "BACKGROUND")));
        assertTrue(SpicyBridgeDocument.canMergeTimeSpans(new LyricSpan(1000, 3000, "BACKGROUND"), lead));
        // A shared second or more counts without a background span.
        assertTrue(SpicyBridgeDocument.canMergeTimeSpans(new LyricSpan(0, 2000, "VOCAL"), new LyricSpan(1000, 3000, "VOCAL")));
    }

    @Test
    public void documentMatchesOnProducerGenerationTrackAndDurationOnly() {
        // Provider, language, sync type, segments and credit are filled in but take no part in
        // matching.
        SpicyBridgeDocument doc = new SpicyBridgeDocument();
        doc.producerId = "producer";
        doc.generation = 7;
        doc.trackUri = "spotify:track:1";
        doc.durationMs = 200000L;
        doc.provider = "provider";
        doc.language = "en";
        doc.syncType = "Syllable";
        doc.segments = new ArrayList();
        doc.responseCredit = "";

        // Only producer id, generation, track uri and duration are compared, each exactly; a
        // duration one off (199999 against 200000) already fails.
        assertTrue(doc.matches(new LyricsPayload("producer", 7, "spotify:track:1", 200000L)));
        assertFalse(doc.matches(new LyricsPayload("producer", 8, "spotify:track:1", 200000L)));
        assertFalse(doc.matches(new LyricsPayload("producer", 7, "spotify:track:2", 200000L)));
        assertFalse(doc.matches(new LyricsPayload("producer", 7, "spotify:track:1", 199999L)));
        assertFalse(doc.matches(new LyricsPayload("other", 7, "spotify:track:1", 200000L)));
    }

    @Test
    public void olderGenerationOfTheTrackStaysRejectedOnceTheLastStateExpires() {
        LyricsStateTracker tracker = new LyricsStateTracker();
        // Generation 8 is accepted at 10 000; the next call at 13 001 is 3 001 ms later.
        assertTrue(tracker.accept(producerState(8), 10_000L));
        // More than 3 s on, the last state is forgotten, but its generation still rules out an older one.
        assertFalse(tracker.accept(producerState(7), 13_001L));
        // The same generation is still accepted after the expiry, so only an older one is refused.
        assertTrue(tracker.accept(producerState(8), 13_002L));
    }

    /**
     * Builds a ready state for one track, with the given version as its generation and every text
     * field set to an empty string rather than null.
     */
    private static LyricsUpdate producerState(int version) {
        LyricsUpdate update = new LyricsUpdate();
        update.kind = 1;
        update.trackId = "session";
        update.version = version;
        update.stamp = 1L;
        update.state = "ready";
        update.uri = "spotify:track:1";
        update.artist = update.album = update.title = update.coverUrl = "";
        update.lyricsMain = update.lyricsTranslation = update.lyricsRomanized = "";
        update.durationMs = 200000L;
        update.receivedAt = 10_000L;
        update.playbackRate = 1.0f;
        SpicyBridgeRenderModes render = new SpicyBridgeRenderModes();
        render.weight = render.textSize = render.secondary = render.animation = render.glow = "";
        render.lineSyncFill = render.overflow = render.transition = render.font = "";
        update.render = render;
        return update;
    }
}
