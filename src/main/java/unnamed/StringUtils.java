/*
 * Mixed static helpers: many aliases of Kotlin's null-safe equality and int comparison, the CAT16
 * matrix, a hash-ordered lookup over ArraySet's parallel hashes and values arrays, small Compose
 * factories, and a shared lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers shared by many files.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- equality and comparison (data classes' equals and compareTo) ----

    /** Null-safe equality: both null, or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean equalsSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean equalsNullSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean objectsEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean k(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Negative, zero or positive as a is below, equal to or above b. */
    public static int compare(int a, int b) {
        // Intrinsics.compare returns -1, 0 or 1 and never subtracts, so extreme values cannot
        // overflow. For example, compare(Integer.MIN_VALUE, 1) is -1, where a - b would wrap to a
        // positive value.
        return Intrinsics.compare(a, b);
    }

    /** Same as {@link #compare(int, int)}. */
    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** The CAM16 matrix from CIE XYZ to cone responses (CAT16), as CamViewingConditions reads it. */
    public static final double[][] CONVERSION_MATRIX = {
            {0.401288, 0.650173, -0.051461},
            {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127}};

    /**
     * The slot of key in the set (hash is key's hash, 0 for null): binary search over the sorted
     * hashes, then a scan of the run of equal hashes on both sides. Not found gives the bitwise
     * complement of the slot where the key would be inserted (the end of the run).
     */
    public static int indexOf(ArraySet set, Object key, int hash) {
        // Only the first size entries of hashes and values are live, and hashes is kept in
        // ascending order.
        int size = set.size;
        if (size == 0) {
            // For an empty set, ~0 is -1, meaning "insert at slot 0".
            return ~0;
        }
        // When no entry has this hash, binarySearch already returns the complement of the
        // insertion point, and it is passed straight on.
        int index = androidx.collection.internal.ContainerHelpersKt.binarySearch(set.hashes, size, hash);
        if (index < 0) {
            return index;
        }
        // The hit may be any entry of the run of equal hashes, so it is checked first and the
        // neighbours are scanned after it.
        if (Intrinsics.areEqual(key, set.values[index])) {
            return index;
        }
        // Scans forward. end stops one past the run, which is where a new key with this hash would
        // go.
        int end = index + 1;
        while (end < size && set.hashes[end] == hash) {
            if (Intrinsics.areEqual(key, set.values[end])) {
                return end;
            }
            end++;
        }
        // Scans backward over the rest of the run; a miss leaves end unchanged.
        for (int i = index - 1; i >= 0 && set.hashes[i] == hash; i--) {
            if (Intrinsics.areEqual(key, set.values[i])) {
                return i;
            }
        }
        // Example: hashes [3,5,5,9] and a key of hash 5 that is not present. The search hits slot
        // 1 or 2, the forward scan stops at end 3, and the result is ~3, which is -4.
        return ~end;
    }

    /** A new snapshot MutableState holding {@code value} (Compose's mutableStateOf). */
    public static androidx.compose.runtime.MutableState stateOf(Object value) {
        // Structural equality means setting an equal value does not notify readers.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The lock CopyableSnapshot takes while it copies a record. */
    public static final Object lock = new Object();

    /** A new static composition-local key whose default comes from {@code factory}. */
    public static LocalValueKey staticLocalOf(kotlin.jvm.functions.Function0 factory) {
        return new LocalValueKey(factory);
    }

    /** A copy of {@code spec} holding its own copy of the vector (animation-core's copy()). */
    public static TransitionSpec copySpec(TransitionSpec spec) {
        return new TransitionSpec(androidx.compose.animation.core.AnimationVectorsKt.copy(spec.vector));
    }
}
