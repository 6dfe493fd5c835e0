/*
 * Source of one integer size, read through get.
 */
package unnamed;

/** A read-only measured size in pixels (the slider's width and height). */
public interface FloatValue {
    int get();
}
