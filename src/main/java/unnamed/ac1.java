package unnamed;

/** The name LineTo and ArcToSegment extend: the same path command base as {@link PathNode}. */
public abstract class ac1 extends PathNode {
    public ac1(int flags) {
        super(flags);
    }
}
