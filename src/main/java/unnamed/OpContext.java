package unnamed;

/** The arguments of a queued SkipOpBase operation. */
public interface OpContext {
    /** The int argument at {@code index}. */
    int readInt(int index);
}
