/*
 * Holds one immutable curve path command defined by three points, (x1, y1), (x2, y2) and (x3, y3),
 * and passes 2 to PathNode. It has value equality: fields are compared with Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ, which matches Float.hashCode.
 */
package unnamed;

public final class CurveToSegment extends PathNode {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment curveToSegment = (CurveToSegment) obj;
        if (Float.compare(this.x1, curveToSegment.x1) == 0 && Float.compare(this.y1, curveToSegment.y1) == 0 && Float.compare(this.x2, curveToSegment.x2) == 0 && Float.compare(this.y2, curveToSegment.y2) == 0 && Float.compare(this.x3, curveToSegment.x3) == 0 && Float.compare(this.y3, curveToSegment.y3) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in the order x1, y1, x2, y2, x3, y3 with multiplier 31, so segments
        // that are equal under equals get equal hashes.
        return Float.hashCode(this.y3) + HashUtils.mixFloat(this.x3, HashUtils.mixFloat(this.y2, HashUtils.mixFloat(this.x2, HashUtils.mixFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Produces "CurveTo(x1=…, y1=…, x2=…, y2=…, x3=…, y3=…)" and closes it with ')'.
        return HashUtils.appendAndClose(new StringBuilder("CurveTo(x1=").append(this.x1).append(", y1=").append(this.y1).append(", x2=").append(this.x2).append(", y2=").append(this.y2).append(", x3=").append(this.x3).append(", y3="), this.y3, ')');
    }
}
