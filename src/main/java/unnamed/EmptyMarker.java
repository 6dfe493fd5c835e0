/*
 * Declares no members and only implements the Marker interface.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
