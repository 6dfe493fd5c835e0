/*
 * Holds a mutable RenderContent alignment for one row child; it is null until set.
 */
package unnamed;

/** Cross-axis placement of a row child (Compose's CrossAxisAlignment): holds its alignment. */
public final class RenderPayload {
    public RenderContent content;
}
