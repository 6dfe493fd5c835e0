/*
 * A plain holder with one public, mutable owner field, which is null until assigned.
 */
package unnamed;

/** A node that knows the owner it is attached to (ServiceRegistry.isRootNode compares it). */
public class NodeParent {
    public Object owner;
}
