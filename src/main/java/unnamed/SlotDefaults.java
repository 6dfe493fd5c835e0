/*
 * Two static constants, both null; the private constructor prevents any instance.
 */
package unnamed;

/** The values that HandlerSlots go back to on dispose (ReleaseTask kind 4): none at the start and at the end. */
public final class SlotDefaults {
    public static final Object startValue = null;
    public static final Object endValue = null;

    private SlotDefaults() {
    }
}
