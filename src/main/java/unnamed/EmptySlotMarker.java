package unnamed;

/** The type of {@link jr#a}, the marker of a remembered slot that holds nothing yet. */
public final class EmptySlotMarker {
    EmptySlotMarker() {
    }
}
