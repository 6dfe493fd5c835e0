/*
 * Static wrappers that forward to Kotlin's copyInto and copyOfRange, so Java callers can pass
 * explicit or defaulted bounds.
 */
package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Shared holder of the array-copy helpers that several files call (Kotlin's
 * copyInto and copyOfRange).
 */
public final class ArrayCopy {
    private ArrayCopy() {
    }

    /** src[start until end] copied into dst from destOffset. */
    public static int[] copyInts(int[] src, int[] dst, int destOffset, int start, int end) {
        // Returns dst itself after the copy; copyInto throws when the range falls outside src, or
        // when the copy would run past the end of dst.
        return ArraysKt.copyInto(src, dst, destOffset, start, end);
    }

    /** src[start until end] copied into dst from destOffset. */
    public static Object[] copyObjects(Object[] src, Object[] dst, int destOffset, int start, int end) {
        return ArraysKt.copyInto(src, dst, destOffset, start, end);
    }

    /**
     * copyInto with its defaults (the Kotlin $default call): mask bit 2 leaves the destination
     * offset at 0, bit 4 the start index at 0, bit 8 the end index at src's length.
     */
    public static int[] copyIntsDefault(int[] src, int[] dst, int destOffset, int end, int mask) {
        // Example: mask 10 (bits 2 and 8) copies all of src to the front of dst, whatever
        // destOffset and end hold; the start index passed here is always 0.
        return ArraysKt.copyInto(src, dst, (mask & 2) != 0 ? 0 : destOffset, 0, (mask & 8) != 0 ? src.length : end);
    }

    /** See {@link #copyIntsDefault}. */
    public static Object[] copyObjectsDefault(Object[] src, Object[] dst, int destOffset, int end, int mask) {
        return ArraysKt.copyInto(src, dst, (mask & 2) != 0 ? 0 : destOffset, 0, (mask & 8) != 0 ? src.length : end);
    }

    /** A new array of src[from until to]. */
    public static Object[] copyOfRange(Object[] src, int from, int to) {
        // The result's length is to minus from; copyOfRange throws when to exceeds src's length or
        // when from is greater than to.
        return ArraysKt.copyOfRange(src, from, to);
    }
}
