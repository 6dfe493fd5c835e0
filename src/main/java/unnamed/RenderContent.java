package unnamed;

/** The cross-axis alignment a RenderWrapper stores in its parent data; no caller reads a member. */
public interface RenderContent {
}
