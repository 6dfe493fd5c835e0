/*
 * Holds one mutable, nullable Float field, which stays null until assigned.
 */
package unnamed;

/** The preferred horizontal position kept across vertical cursor moves (Compose's TextPreparedSelectionState). */
public final class PreparedSelectionState {
    public Float a;
}
