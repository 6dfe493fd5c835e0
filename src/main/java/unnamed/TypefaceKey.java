/*
 * Pairs a family and a weight as a value key that is equal when both strings match.
 */
package unnamed;

/** Cache key of a loaded typeface: font family and weight. */
public final class TypefaceKey {
    public String family;
    public String weight;

    @Override
    public boolean equals(Object other) {
        return other instanceof TypefaceKey && java.util.Objects.equals(this.family, ((TypefaceKey) other).family)
                && java.util.Objects.equals(this.weight, ((TypefaceKey) other).weight);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, consistent with equals treating two nulls as equal; with both
        // fields null the hash is 0.
        return java.util.Objects.hashCode(this.family) * 31 + java.util.Objects.hashCode(this.weight);
    }
}
