/*
 * Immutable record of a span from start to end, with a kind label, a keep-together flag and a
 * confidence score. Equality and hashing cover all five fields, so two groups that match on every
 * field count as equal even when they are separate instances.
 */
package unnamed;

public final class CanvasLayoutGroup {
    public final boolean keepTogether;
    public final double confidence;
    public final int end;
    public final String kind;
    public final int start;
    public CanvasLayoutGroup(int start, int end, String kind, boolean keepTogether, double confidence) {
        // Dereferencing kind throws NullPointerException at construction, so no instance can exist
        // with a null kind.
        kind.getClass();
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.keepTogether = keepTogether;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CanvasLayoutGroup)) {
            return false;
        } else {
            CanvasLayoutGroup canvasLayoutGroup = (CanvasLayoutGroup) obj;
            if (this.start != canvasLayoutGroup.start) {
                return false;
            } else if (this.end != canvasLayoutGroup.end) {
                return false;
            } else if (!StringUtils.areEqual(this.kind, canvasLayoutGroup.kind)) {
                return false;
            } else if (this.keepTogether != canvasLayoutGroup.keepTogether) {
                return false;
            } else {
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // keeps equality consistent with Double.hashCode.
                return Double.compare(this.confidence, canvasLayoutGroup.confidence) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds start, end, kind and keepTogether in that order, then adds the hash of confidence.
        // These are the same fields equals checks, so equal groups always hash alike.
        return Double.hashCode(this.confidence) + HashUtils.combineBoolean(HashUtils.combineObject(HashUtils.combineInt(this.end, Integer.hashCode(this.start) * 31, 31), 31, this.kind), 31, this.keepTogether);
    }

    @Override
    public final String toString() {
        int i = this.start;
        int i2 = this.end;
        String str = this.kind;
        boolean z = this.keepTogether;
        double d = this.confidence;
        StringBuilder sb = HashUtils.newBuilder("AodCanvasLayoutGroup(start=", i, ", end=", i2, ", kind=");
        sb.append(str);
        sb.append(", keepTogether=");
        sb.append(z);
        sb.append(", confidence=");
        sb.append(d);
        sb.append(")");
        return sb.toString();
    }
}
