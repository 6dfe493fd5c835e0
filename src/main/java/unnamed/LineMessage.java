/*
 * A mutable per-word message with text, translation, timing, a background flag, an index and a
 * voice, built from wire words by of.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One timed word of a state message's line as the module receives it (see AodStateWireWord). */
public final class LineMessage {
    public String text;
    public String translation;
    public long start;
    public long end;
    public boolean background;
    public int index;
    public int voice;

    /** The messages of a list of wire words; null reads as empty. */
    public static ArrayList<LineMessage> of(List words) {
        ArrayList<LineMessage> out = new ArrayList<>();
        if (words != null) {
            for (Object item : words) {
                // Every element must be an AodStateWireWord, or the cast throws
                // ClassCastException.
                AodStateWireWord w = (AodStateWireWord) item;
                LineMessage m = new LineMessage();
                m.text = w.text;
                // Fields are copied by position, not by matching names: romanized goes to
                // translation, boundaryAfter to background, sourceStart to index and sourceEnd to
                // voice.
                m.translation = w.romanized;
                m.start = w.startMs;
                m.end = w.endMs;
                m.background = w.boundaryAfter;
                m.index = w.sourceStart;
                m.voice = w.sourceEnd;
                out.add(m);
            }
        }
        return out;
    }
}
