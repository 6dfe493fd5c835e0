/*
 * One raw Comparator serves several sorts, and kind chooses how both arguments are cast and
 * compared; elements of the wrong class for the kind throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * The lyric renderer's orderings, picked by kind: 7 ruby readings and 11 layout groups by start
 * (then end), 8 and 9 placed rows by baseline y, 10 word ranges by first index (then last).
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 7: {
                AodStateReading x = (AodStateReading) a;
                AodStateReading y = (AodStateReading) b;
                // Example: readings (2,5) and (2,7) tie on start, so end decides and the first one
                // sorts earlier.
                return x.start != y.start ? Integer.compare(x.start, y.start) : Integer.compare(x.end, y.end);
            }
            case 8:
            case 9:
                // Unlike <, Float.compare puts NaN after every number and -0.0 before 0.0.
                return Float.compare(((LinePosition) a).offset, ((LinePosition) b).offset);
            case 10: {
                IndexRange x = (IndexRange) a;
                IndexRange y = (IndexRange) b;
                return x.first != y.first ? Integer.compare(x.first, y.first) : Integer.compare(x.last, y.last);
            }
            // Every kind outside 7 to 10, not only 11, lands here.
            default: {
                AodDisplayLayoutGroup x = (AodDisplayLayoutGroup) a;
                AodDisplayLayoutGroup y = (AodDisplayLayoutGroup) b;
                return x.start != y.start ? Integer.compare(x.start, y.start) : Integer.compare(x.end, y.end);
            }
        }
    }
}
