/*
 * One abstract method that maps incoming insets to the insets passed onward.
 */
package unnamed;

/**
 * Base of a modifier node that works out the insets it passes on from the insets it receives.
 */
public abstract class TransformBase {
    public abstract TransformInput applyTransform(TransformInput transformInput);
}
