/*
 * Path node holding a relative offset dx, dy, with value equality on the two floats through
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathNode {
    public float dx;
    public float dy;

    public RelativeReflectiveQuadTo(int i) {
        // The int is passed to PathNode unchanged.
        super(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) obj;
        if (Float.compare(this.dx, relativeReflectiveQuadTo.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    public final int hashCode() {
        // dx * 31 + dy by Float.hashCode, which agrees with the Float.compare equality above.
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return HashUtils.closeWithFloat(sb, this.dy, ')');
    }
}
