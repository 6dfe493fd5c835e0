/*
 * Immutable description of a span from start to end with a kind label, a keep-together flag and a
 * confidence score, compared, hashed and printed field by field.
 */
package unnamed;

public final class AodDisplayLayoutGroup {
    public final int start;
    public final int end;
    public final String kind;
    public final boolean keepTogether;
    public final double confidence;

    public AodDisplayLayoutGroup(int start, int end, String kind, boolean keepTogether, double confidence) {
        // A null kind throws NullPointerException here, before any field is assigned.
        kind.getClass();
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.keepTogether = keepTogether;
        this.confidence = confidence;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AodDisplayLayoutGroup)) {
            return false;
        }
        AodDisplayLayoutGroup group = (AodDisplayLayoutGroup) obj;
        if (this.start != group.start) {
            return false;
        }
        if (this.end != group.end) {
            return false;
        }
        if (!StringUtils.areEqual(this.kind, group.kind)) {
            return false;
        }
        if (this.keepTogether != group.keepTogether) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.confidence, group.confidence) == 0;
    }

    public final int hashCode() {
        // Combines start, end, kind and keepTogether, then adds the confidence hash, drawing on
        // the same five fields equals checks, so equal groups hash alike.
        int b = HashUtils.combineInt(this.end, Integer.hashCode(this.start) * 31, 31);
        return Double.hashCode(this.confidence) + HashUtils.combineBoolean(HashUtils.combineString(b, 31, this.kind), 31, this.keepTogether);
    }

    public final String toString() {
        return HashUtils.startWithInts("AodDisplayLayoutGroup(start=", this.start, ", end=", this.end, ", kind=").append(this.kind).append(", keepTogether=").append(this.keepTogether).append(", confidence=").append(this.confidence).append(")").toString();
    }
}
