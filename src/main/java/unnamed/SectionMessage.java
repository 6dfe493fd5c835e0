package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One reading (ruby) span of a state message's line as the module receives it (see AodStateReading). */
public final class SectionMessage {
    public int start;
    public int end;
    public String label;

    /** The messages of a list of readings; null reads as empty. */
    public static ArrayList<SectionMessage> of(List readings) {
        ArrayList<SectionMessage> out = new ArrayList<>();
        if (readings != null) {
            for (Object item : readings) {
                AodStateReading r = (AodStateReading) item;
                SectionMessage m = new SectionMessage();
                m.start = r.start;
                m.end = r.end;
                m.label = r.reading;
                out.add(m);
            }
        }
        return out;
    }
}
