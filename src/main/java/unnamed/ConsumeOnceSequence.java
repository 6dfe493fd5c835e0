package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The sequence can be iterated only once.
 */
public final class ConsumeOnceSequence implements LazySequence {

    public AtomicReference sequenceRef;

    @Override
    public final Iterator iterator() {
        // getAndSet(null) lets exactly one caller take the sequence, even under concurrent calls.
        // Every later call reaches throwIllegalState.
        LazySequence sequence = (LazySequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        CommonFunctions.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
