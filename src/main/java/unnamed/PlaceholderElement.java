/*
 * An empty final subclass of BaseModule that adds no state or behavior.
 */
package unnamed;

public final class PlaceholderElement extends BaseModule {}
