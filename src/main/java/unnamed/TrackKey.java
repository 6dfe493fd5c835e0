/*
 * Mutable key compared by value: equals and hashCode both use producer, generation and track, and
 * null fields compare through Objects.
 */
package unnamed;

import java.util.Objects;

/** Which track a projection job or window belongs to: producer, generation and track. By value. */
public final class TrackKey {
    public String producer;
    public int generation;
    public String track;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackKey)) {
            return false;
        }
        TrackKey that = (TrackKey) other;
        return generation == that.generation && Objects.equals(producer, that.producer) && Objects.equals(track, that.track);
    }

    @Override
    public int hashCode() {
        // The hash follows the fields, so a key must not be changed while it sits in a hash-based
        // collection, or lookups will no longer find it.
        return Objects.hash(producer, generation, track);
    }

    @Override
    public String toString() {
        return "TrackKey(producer=" + producer + ", generation=" + generation + ", track=" + track + ")";
    }
}
