/*
 * A mutable holder for the three pieces needed to keep drawing the previous line while it fades
 * out.
 */
package unnamed;

/** The outgoing state of a running line change: its content, layout and paints, drawn while it fades out. */
public final class LineTransition {
    public AodCanvasContent content;
    public BlockGroup blocks;
    public RenderStyleSnapshot paints;
}
