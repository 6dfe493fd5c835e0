/*
 * Mutable pair of a widget reference and a measured height. Equality uses spec.equals together
 * with Float.compare on the height, so spec must be non-null before equals or hashCode is called.
 */
package unnamed;

public final class WidgetMeasurement {
    public WidgetRef spec;
    public float height;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetMeasurement)) {
            return false;
        }
        WidgetMeasurement widgetMeasurement = (WidgetMeasurement) obj;
        return this.spec.equals(widgetMeasurement.spec) && Float.compare(this.height, widgetMeasurement.height) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the spec's hash plus the height's hash, using the same two fields
        // as equals.
        return Float.hashCode(this.height) + (this.spec.hashCode() * 31);
    }

    @Override
    public final String toString() {
        WidgetRef spec2 = this.spec;
        float f = this.height;
        return "WidgetMeasurement(spec=" + spec2 + ", height=" + f + ")";
    }
}
