/*
 * Path node for a move to the point (x, y). Equality uses Float.compare on both coordinates, and
 * the hash is 31 times the hash of x plus the hash of y.
 */
package unnamed;

public final class MoveTo extends PathNode {
    public final float x;
    public final float y;

    public MoveTo(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveTo)) {
            return false;
        }
        MoveTo moveTo = (MoveTo) obj;
        // Float.compare makes NaN equal to NaN and separates 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.x, moveTo.x) == 0 && Float.compare(this.y, moveTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        return "MoveTo(x=" + f + ", y=" + f2 + ')';
    }
}
