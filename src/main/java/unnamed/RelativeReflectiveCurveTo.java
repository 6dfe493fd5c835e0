/*
 * A path node holding two relative control offsets, (dx1,dy1) and (dx2,dy2), as public mutable
 * floats with value equality over all four.
 */
package unnamed;

/** 相对坐标反射曲线到点 */
public final class RelativeReflectiveCurveTo extends PathNode {
    public float dx1;
    public float dy1;
    public float dx2;
    public float dy2;

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
     * Float.hashCode in hashCode. Changing a field after the node is placed in a hash set changes
     * its hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeReflectiveCurveTo)) return false;
        RelativeReflectiveCurveTo that = (RelativeReflectiveCurveTo) other;
        if (Float.compare(dx1, that.dx1) != 0) return false;
        if (Float.compare(dy1, that.dy1) != 0) return false;
        if (Float.compare(dx2, that.dx2) != 0) return false;
        return Float.compare(dy2, that.dy2) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(dx1);
        result = 31 * result + Float.hashCode(dy1);
        result = 31 * result + Float.hashCode(dx2);
        result = 31 * result + Float.hashCode(dy2);
        return result;
    }

    @Override
    public String toString() {
        return "RelativeReflectiveCurveTo(dx1=" + dx1
                + ", dy1=" + dy1
                + ", dx2=" + dx2
                + ", dy2=" + dy2
                + ")";
    }

    /**
     * The int is passed unchanged to the PathNode constructor.
     */
    public RelativeReflectiveCurveTo(int reflectivecurveto) {
        super(reflectivecurveto);
    }
}
