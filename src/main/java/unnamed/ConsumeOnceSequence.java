/*
 * Wraps a sequence so it can be iterated at most once; sequenceRef must hold it before the first
 * iterator call.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

public final class ConsumeOnceSequence implements Sequence {

    public AtomicReference sequenceRef;

    @Override
    public final Iterator iterator() {
        // getAndSet(null) lets only one caller, even across threads, obtain the wrapped sequence;
        // later calls find null and throw.
        Sequence sequence = (Sequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
