/*
 * The package-private constructor limits creation to this package.
 */
package unnamed;

/** The type of {@link EmptySlotHolder#a}, the marker of a remembered slot that holds nothing yet. */
public final class EmptySlotMarker {
    EmptySlotMarker() {
    }
}
