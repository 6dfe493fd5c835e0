/*
 * Marker subtype of Element that declares no members of its own.
 */
package unnamed;

public interface Annotated extends Element {
}
