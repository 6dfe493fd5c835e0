/*
 * A plain holder whose layoutState is a public mutable field, null until assigned.
 */
package unnamed;

/** A traversed node that carries a layout state (collected by NodeCollector). */
public class NodeWrapper {
    public LazyLayoutState layoutState;
}
