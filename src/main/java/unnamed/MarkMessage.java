/*
 * Copies each AodDisplayLayoutGroup of a list into a new MarkMessage, keeping the list order. The
 * group's kind becomes label, keepTogether becomes accented and confidence becomes weight.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One layout group of a state message's line as the module receives it (see AodDisplayLayoutGroup). */
public final class MarkMessage {
    public int start;
    public int end;
    public String label;
    public boolean accented;
    public double weight;

    /** The messages of a list of layout groups; null reads as empty. */
    public static ArrayList<MarkMessage> of(List groups) {
        ArrayList<MarkMessage> out = new ArrayList<>();
        if (groups != null) {
            for (Object item : groups) {
                // Every element must be an AodDisplayLayoutGroup; any other element stops the copy
                // with a ClassCastException.
                AodDisplayLayoutGroup g = (AodDisplayLayoutGroup) item;
                MarkMessage m = new MarkMessage();
                m.start = g.start;
                m.end = g.end;
                m.label = g.kind;
                m.accented = g.keepTogether;
                m.weight = g.confidence;
                out.add(m);
            }
        }
        return out;
    }
}
