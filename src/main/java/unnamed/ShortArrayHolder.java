/*
 * Keeps the built shorts in one public array, null until assigned.
 */
package unnamed;

/** The boxed unsigned-short array (Kotlin UShortArray) that ShortArrayBuilder builds. */
public final class ShortArrayHolder {
    public short[] values;
}
