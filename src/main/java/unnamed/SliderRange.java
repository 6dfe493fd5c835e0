/*
 * A closed int range type built from first, last and step, with an empty default.
 */
package unnamed;

/** A closed int range with step 1 (Kotlin's IntRange): word ranges, cached wraps, slider steps. */
public final class SliderRange extends IndexRange {
    /**
     * first 1 is above last 0, so this default holds no values.
     */
    public static final SliderRange DEFAULT = new SliderRange(1, 0, 1);

    public SliderRange(int first, int last, int step) {
        super(first, last, step);
    }
}
