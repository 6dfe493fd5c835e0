package unnamed;

/** Memberless marker type of EmptyMarker, MarkerSlot and Placeholder; only the type is used. */
public interface Marker {
}
