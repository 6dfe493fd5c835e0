/*
 * Adds no state or behaviour to PathNode and only forwards the flags int to its constructor.
 */
package unnamed;

/** The name LineTo and ArcToSegment extend: the same path command base as {@link PathNode}. */
public abstract class PathSegmentBase extends PathNode {
    public PathSegmentBase(int flags) {
        super(flags);
    }
}
