/*
 * A single method, wrap, takes the current parent data and returns the next.
 */
package unnamed;

/**
 * A node that adds its data to the parent-data object a layout child carries (Compose's
 * ParentDataModifierNode): wrap returns the updated object.
 */
public interface Wrapper {
    Object wrap(Object parentData);
}
