/*
 * Pairs a FieldRef with an integer usingType; toString renders 1 as Read, 2 as Write and any other
 * value as "null".
 */
package unnamed;

public final class UsingFieldData {
    public FieldRef field;
    public int usingType;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UsingFieldData) {
                UsingFieldData other = (UsingFieldData) o;
                if (field.equals(other.field) && usingType == other.usingType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes field.descriptor rather than the field itself, so equal FieldRef values must
        // share a descriptor for equal instances to hash alike.
        int hash = field.descriptor.hashCode() * 31;
        return HashUtils.hashInt(usingType) + hash;
    }

    @Override
    public final String toString() {
        FieldRef field = this.field;
        int usingType = this.usingType;
        return new StringBuilder("UsingFieldData(field=").append(field).append(", usingType=")
                .append(usingType != 1 ? usingType != 2 ? "null" : "Write" : "Read").append(")").toString();
    }
}
