/*
 * Keeps one packed size. For example, update(3, 2) stores 0x0000000300000002; the mask stops a
 * negative height from spilling into the width bits.
 */
package unnamed;

/**
 * The last measured size of a layout node (the colour picker's area), packed as Compose packs an
 * IntSize: width in the high 32 bits, height in the low 32 bits.
 */
public final class MeasuredNode implements SizeSource {
    public long size;

    /** Stores a measured width and height. */
    public void update(int width, int height) {
        size = ((long) width << 32) | (height & 0xffffffffL);
    }
}
