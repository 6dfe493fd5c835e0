package unnamed;

/**
 * Plain holder. timestampMillis starts at 0 and entry at null until assigned.
 */
public final class TimestampedEntry extends ItemRenderer {
    public long timestampMillis;
    public TouchEvent entry;
}
