/*
 * A mutable holder; its single field stays null until some code assigns it.
 */
package unnamed;

/** Holds the scrolling logic that a scroll animation's steps go through. */
public final class PipelineHolder {
    public ScrollPipeline a;
}
