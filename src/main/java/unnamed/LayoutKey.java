/*
 * A value key for one laid-out lyric line, compared by all four of its fields.
 */
package unnamed;

/** Identity of one laid-out lyric line: track generation, line timing and source row. */
public final class LayoutKey {
    public final long generation;
    public final long startMs;
    public final long endMs;
    public final int row;

    public LayoutKey(long generation, long startMs, long endMs, int row) {
        this.generation = generation;
        this.startMs = startMs;
        this.endMs = endMs;
        this.row = row;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LayoutKey)) {
            return false;
        }
        LayoutKey o = (LayoutKey) other;
        // Keys are equal only when generation, start, end and row all match, so the same timing in
        // a new track generation is a different key.
        return this.generation == o.generation && this.startMs == o.startMs && this.endMs == o.endMs && this.row == o.row;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same four fields, consistent with equals; for example, all
        // fields zero gives 0.
        return ((Long.hashCode(this.generation) * 31 + Long.hashCode(this.startMs)) * 31 + Long.hashCode(this.endMs)) * 31 + this.row;
    }

    @Override
    public String toString() {
        return "LayoutKey(generation=" + this.generation + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ", row=" + this.row + ")";
    }
}
