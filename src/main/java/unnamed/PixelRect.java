/*
 * An immutable rectangle of four floats. The constructor does not check that right is at least
 * left or bottom at least top. toString prints left, top, right, bottom in that order, e.g.
 * Rect(0.0, 0.0, 100.0, 50.0).
 */
package unnamed;

/** A rectangle in float pixels: left a, top b, right c, bottom d (window coordinates where used). */
public final class PixelRect {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public PixelRect(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public String toString() {
        return "Rect(" + a + ", " + b + ", " + c + ", " + d + ")";
    }
}
