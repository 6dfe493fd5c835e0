package unnamed;

/** A laid-out row placed on the canvas: its baseline y, and whether it is placed in the main flow. */
public final class LinePosition {
    public final TextRow row;
    public final float y;
    public final boolean highlighted;

    public LinePosition(TextRow row, float y, boolean highlighted) {
        this.row = row;
        this.y = y;
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LinePosition)) {
            return false;
        }
        LinePosition o = (LinePosition) other;
        return this.row.equals(o.row) && Float.compare(this.y, o.y) == 0 && this.highlighted == o.highlighted;
    }

    @Override
    public int hashCode() {
        return (this.row.hashCode() * 31 + Float.hashCode(this.y)) * 31 + Boolean.hashCode(this.highlighted);
    }

    @Override
    public String toString() {
        return "LinePosition(row=" + this.row + ", y=" + this.y + ", highlighted=" + this.highlighted + ")";
    }
}
