/*
 * An immutable value that pairs a laid-out row with its vertical position and a highlight flag,
 * and is compared by all three.
 */
package unnamed;

/** A laid-out row placed on the canvas: its baseline y, and whether it is placed in the main flow. */
public final class LinePosition {
    public final TextRow row;
    /**
     * Holds the y value passed to the constructor.
     */
    public final float offset;
    public final boolean highlighted;

    public LinePosition(TextRow row, float y, boolean highlighted) {
        this.row = row;
        this.offset = y;
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LinePosition)) {
            return false;
        }
        LinePosition o = (LinePosition) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode; row must be non-null.
        return this.row.equals(o.row) && Float.compare(this.offset, o.offset) == 0 && this.highlighted == o.highlighted;
    }

    @Override
    public int hashCode() {
        // Folds row, offset and highlighted in that order with multiplier 31, matching the fields
        // equals compares.
        return (this.row.hashCode() * 31 + Float.hashCode(this.offset)) * 31 + Boolean.hashCode(this.highlighted);
    }

    @Override
    public String toString() {
        return "LinePosition(row=" + this.row + ", y=" + this.offset + ", highlighted=" + this.highlighted + ")";
    }
}
