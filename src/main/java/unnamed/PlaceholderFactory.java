/*
 * Element factory that declares no members of its own, so it adds nothing beyond the interface it
 * implements.
 */
package unnamed;

public final class PlaceholderFactory implements ElementFactory {
}
