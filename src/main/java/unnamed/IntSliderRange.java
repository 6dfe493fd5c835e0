/*
 * Adds nothing to IndexRange, so the same zero-step check applies.
 */
package unnamed;

/** A slider's closed int range (Kotlin's IntRange) as the canvas sliders build it. */
public final class IntSliderRange extends IndexRange {
    public IntSliderRange(int first, int last, int step) {
        super(first, last, step);
    }
}
