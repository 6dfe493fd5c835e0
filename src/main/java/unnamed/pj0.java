package unnamed;

/** A slider's closed int range (Kotlin's IntRange) as the canvas sliders build it. */
public final class pj0 extends IndexRange {
    public pj0(int first, int last, int step) {
        super(first, last, step);
    }
}
