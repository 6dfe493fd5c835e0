/*
 * Immutable pair of float bounds; nothing requires start to be at most end.
 */
package unnamed;

/** A float range's bounds. */
public class FloatBounds {
    public final float start;
    public final float end;

    public FloatBounds(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
