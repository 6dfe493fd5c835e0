/*
 * Immutable value type holding four contrast levels (low, normal, medium, high), with
 * field-by-field equality, a matching hash and a readable string form. getNormal blends normal and
 * medium with fixed weights.
 */
package unnamed;

public final class ContrastCurve {
    public final double low;
    public final double normal;
    public final double medium;
    public final double high;

    public ContrastCurve(double low, double normal, double medium, double high) {
        this.low = low;
        this.normal = normal;
        this.medium = medium;
        this.high = high;
    }

    // The medium value is weighted by zero, so this yields the normal value
    public final double getNormal() {
        double normalPart = 1.0 * this.normal;
        // If medium is NaN or infinite, 0.0 times it is NaN, so the result is NaN rather than
        // normal. Example: normal 4.5 and medium 7.0 give 0.0 * 7.0 + 4.5 = 4.5.
        return 0.0 * this.medium + normalPart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContrastCurve)) {
            return false;
        } else {
            ContrastCurve curve = (ContrastCurve)other;
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches Double.hashCode in hashCode, which keeps equal curves hashing alike.
            if (Double.compare(this.low, curve.low) != 0) {
                return false;
            } else if (Double.compare(this.normal, curve.normal) != 0) {
                return false;
            } else if (Double.compare(this.medium, curve.medium) != 0) {
                return false;
            } else {
                return Double.compare(this.high, curve.high) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31, the same order that
        // equals checks.
        int hash = Double.hashCode(this.low);
        hash = hash * 31 + Double.hashCode(this.normal);
        hash = hash * 31 + Double.hashCode(this.medium);
        return hash * 31 + Double.hashCode(this.high);
    }

    @Override
    public final String toString() {
        double low = this.low;
        double normal = this.normal;
        double medium = this.medium;
        double high = this.high;
        // Produces text such as ContrastCurve(low=3.0, normal=4.5, medium=7.0, high=11.0).
        StringBuilder builder = new StringBuilder("ContrastCurve(low=");
        builder.append(low);
        builder.append(", normal=");
        builder.append(normal);
        builder.append(", medium=");
        builder.append(medium);
        builder.append(", high=");
        builder.append(high);
        builder.append(")");
        return builder.toString();
    }
}
