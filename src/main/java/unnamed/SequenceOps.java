/*
 * Static pass-throughs to Kotlin's sequence functions, for Java callers that can't use
 * extension-call syntax.
 */
package unnamed;

/** Small helpers shared by several files. */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static java.util.List toList(kotlin.sequences.Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }

    /**
     * take is lazy: nothing is pulled from the source until a terminal step such as toList runs.
     */
    public static kotlin.sequences.Sequence take(kotlin.sequences.Sequence sequence, int count) {
        return kotlin.sequences.SequencesKt.take(sequence, count);
    }

    /**
     * Once iterated, sortedWith reads the whole source before yielding anything, so an endless
     * sequence never finishes.
     */
    public static kotlin.sequences.Sequence sortedWith(kotlin.sequences.Sequence sequence, java.util.Comparator comparator) {
        return kotlin.sequences.SequencesKt.sortedWith(sequence, comparator);
    }
}
