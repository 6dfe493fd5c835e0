/*
 * Empty final class that only implements the Marker interface.
 */
package unnamed;

public final class Placeholder implements Marker {
}
