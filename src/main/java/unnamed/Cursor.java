package unnamed;

/** A position that a SkipOpBase operation moves forward. */
public interface Cursor {
    /** Moves one position forward. */
    void advance();
}
