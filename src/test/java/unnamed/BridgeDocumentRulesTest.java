package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;

/** Rules of the bridge's lyrics document and of the wire value classes. */
public class BridgeDocumentRulesTest {

    @Test
    public void spansThatOnlyTouchDoNotOverlap() {
        assertFalse(SpicyBridgeDocument.overlaps(new LyricSpan(0, 1000, "VOCAL"), new LyricSpan(1000, 2000, "VOCAL")));
        assertFalse(SpicyBridgeDocument.overlaps(new LyricSpan(0, 1000, "BACKGROUND"), new LyricSpan(1000, 2000, "BACKGROUND")));
    }

    @Test
    public void shortOverlapCountsOnlyWithABackgroundSpan() {
        LyricSpan lead = new LyricSpan(0, 1500, "VOCAL");
        assertFalse(SpicyBridgeDocument.overlaps(lead, new LyricSpan(1000, 3000, "VOCAL")));
        assertTrue(SpicyBridgeDocument.overlaps(lead, new LyricSpan(1000, 3000, "BACKGROUND")));
        assertTrue(SpicyBridgeDocument.overlaps(new LyricSpan(1000, 3000, "BACKGROUND"), lead));
        // A shared second or more counts without a background span.
        assertTrue(SpicyBridgeDocument.overlaps(new LyricSpan(0, 2000, "VOCAL"), new LyricSpan(1000, 3000, "VOCAL")));
    }

    @Test
    public void documentMatchesOnProducerGenerationTrackAndDurationOnly() {
        SpicyBridgeDocument doc = new SpicyBridgeDocument();
        doc.producerId = "producer";
        doc.generation = 7;
        doc.trackUri = "spotify:track:1";
        doc.durationMs = 200000L;
        doc.provider = "provider";
        doc.language = "en";
        doc.type = "Syllable";
        doc.rows = new ArrayList();
        doc.responseCredit = "";

        assertTrue(doc.matches(new LyricsPayload("producer", 7, "spotify:track:1", 200000L)));
        assertFalse(doc.matches(new LyricsPayload("producer", 8, "spotify:track:1", 200000L)));
        assertFalse(doc.matches(new LyricsPayload("producer", 7, "spotify:track:2", 200000L)));
        assertFalse(doc.matches(new LyricsPayload("producer", 7, "spotify:track:1", 199999L)));
        assertFalse(doc.matches(new LyricsPayload("other", 7, "spotify:track:1", 200000L)));
    }

    @Test
    public void wireWordHashFoldsAllFieldsInOrderAndAgreesWithEquals() {
        AodStateWireWord word = new AodStateWireWord("hello", "helo", 100L, 400L, true, 3, 8);
        int expected = "hello".hashCode();
        expected = expected * 31 + "helo".hashCode();
        expected = expected * 31 + Long.hashCode(100L);
        expected = expected * 31 + Long.hashCode(400L);
        expected = expected * 31 + Boolean.hashCode(true);
        expected = expected * 31 + Integer.hashCode(3);
        expected = expected * 31 + Integer.hashCode(8);
        assertEquals(expected, word.hashCode());

        AodStateWireWord same = new AodStateWireWord("hello", "helo", 100L, 400L, true, 3, 8);
        assertEquals(word, same);
        assertEquals(word.hashCode(), same.hashCode());
        assertNotEquals(word, new AodStateWireWord("hello", "helo", 100L, 400L, false, 3, 8));
        assertEquals("AodStateWireWord(text=hello, romanized=helo, startMs=100, endMs=400, boundaryAfter=true, sourceStart=3, sourceEnd=8)", word.toString());
    }
}
