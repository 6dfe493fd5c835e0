/*
 * Two suppliers read lazily, so each get returns the value at call time.
 */
package unnamed;

import java.util.function.Supplier;

/** A current value and its limit, each read when asked (ComparisonPredicate.operands). */
public final class FloatPair {
    public Supplier<Float> current;
    public Supplier<Float> limit;
}
