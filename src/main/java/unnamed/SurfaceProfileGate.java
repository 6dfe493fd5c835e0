/*
 * Immutable ticket holding the gate stamp taken when a lyric state arrived.
 */
package unnamed;

/**
 * The ticket a lyric state gets from the projection gate when it arrives: projections made for it
 * publish only while no newer state or reset has moved the gate on.
 */
public final class SurfaceProfileGate {
    public final long stamp;

    public SurfaceProfileGate(long stamp) {
        this.stamp = stamp;
    }
}
