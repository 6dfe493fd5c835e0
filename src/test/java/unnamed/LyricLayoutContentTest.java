package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The renderer lays out each line (current and second) by copying the canvas content with that
 * line's texts and timing (AodCanvasContent.copy with the masks LyricView.buildLayout passes).
 */
public class LyricLayoutContentTest {
    private static AodCanvasContent content(LyricSecondLine second) {
        List none = Collections.emptyList();
        return new AodCanvasContent(7L, "Song · Artist", "first line", "", "", false, false,
                1000L, 2000L, 1500L, 0L, 1.0F, none, none, none, "Medium", "normal", 100, "Main only", "Gradient",
                "Off", "Fluid", "Top to bottom", "Wrap", "Fade up", "noto", "auto", true, "top", "stacked", 100, 80,
                second, true, Collections.emptyMap(), true, 3, 4);
    }

    @Test
    public void perLineCopyTakesTheLineAndDropsTheSecondLine() {
        List none = Collections.emptyList();
        LyricSecondLine second = new LyricSecondLine("second line", "", "", true, 2000L, 3000L, none, none, none, 5);
        AodCanvasContent source = content(second);
        assertNotNull(source.secondLine);

        AodCanvasContent line = AodCanvasContent.copy(source, second.original, second.romanized, second.translated,
                second.alignedRight, second.lineStartMs, second.lineEndMs, second.words, second.ruby,
                second.layoutGroups, null, null, second.sourceRowOrdinal, -29117, 30);

        assertEquals("second line", line.original);
        assertEquals(true, line.alignedRight);
        assertEquals(2000L, line.lineStartMs);
        assertEquals(3000L, line.lineEndMs);
        assertEquals(5, line.sourceRowOrdinal);
        // The style and metadata of the canvas stay; the second line is not nested in itself.
        assertEquals("Gradient", line.animationMode);
        assertEquals("Wrap", line.overflowMode);
        assertEquals("Song · Artist", line.metadata);
        assertNull(line.secondLine);
    }
}
